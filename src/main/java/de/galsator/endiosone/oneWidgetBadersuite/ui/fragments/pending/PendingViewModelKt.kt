/*
 * Maps a PendingView config to an OneInfoViewState. The headline goes into the header view state,
 * and the image URL and description form the additional content. No call-to-action label is set
 * here, so callers such as the pending fragment add one with copy.
 */
@file:JvmName("PendingViewModelKt")

package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.pending

import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetBadersuite.config.page.PendingView

fun PendingView.toInfoViewState(): OneInfoViewState {
    val headlineViewState = OneHeaderViewState(
        header = pendingViewHeadline
    )

    val infoViewState = OneInfoContentViewState(
        imageUrl = pendingViewImage,
        body = pendingViewDescription
    )

    return OneInfoViewState(
        headerState = headlineViewState, contentState = infoViewState
    )
}
