/*
 * Maps the welcome and info configuration objects to the same info screen view state. The headline
 * becomes the header title, the image and description fill the content, and mapButtonText becomes
 * the action text. The two functions build identical structures.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.viewstates.mapping

import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetEChanging.ui.config.info.Info
import de.galsator.endiosone.oneWidgetEChanging.ui.config.welcome.Welcome

fun Welcome.toViewState(): OneInfoViewState {
    return OneInfoViewState(
        headerState = OneHeaderViewState(
            header = headline
        ),
        contentState = OneInfoContentViewState(
            null,
            image,
            false,
            description
        ),
        buttonText = mapButtonText
    )
}

fun Info.toViewState(): OneInfoViewState {
    return OneInfoViewState(
        headerState = OneHeaderViewState(
            header = headline
        ),
        contentState = OneInfoContentViewState(
            null,
            image,
            false,
            description
        ),
        buttonText = mapButtonText
    )
}
