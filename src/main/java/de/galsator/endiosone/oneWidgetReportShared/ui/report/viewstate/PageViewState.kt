/*
 * Pairs a page's action config with its content state, which stays reassignable (var).
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate

import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.ContentViewState

data class PageViewState<T : ContentViewState>(
    val pageConfigViewState: PageConfigViewState,
    var contentViewState: T
)
