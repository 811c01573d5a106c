/*
 * Bundles one report page: its place in the page order, its view state, and the provider of its
 * view holder, all typed to one content state.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.viewmodel

import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.provider.common.PageViewHolderProvider
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.PageViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.ContentViewState

class Page<T : ContentViewState>(
    val pagePosition: PagePosition,
    val pageViewState: PageViewState<T>,
    val viewHolderProvider: PageViewHolderProvider<T>
)
