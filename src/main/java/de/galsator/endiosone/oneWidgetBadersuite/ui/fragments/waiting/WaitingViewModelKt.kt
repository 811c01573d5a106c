/*
 * Converts the configured waiting page into the shared info screen view state used to render it.
 */
@file:JvmName("WaitingViewModelKt")

package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.waiting

import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetBadersuite.config.page.WaitingView

/**
 * The headline feeds the header, while the image link and description fill the content area; no
 * field is transformed or defaulted here.
 */
internal fun WaitingView.toInfoViewState(): OneInfoViewState {
    return OneInfoViewState(
        headerState = OneHeaderViewState(header = waitingViewHeadline),
        contentState = OneInfoContentViewState(
            imageUrl = waitingViewImage,
            body = waitingViewDescription
        )
    )
}
