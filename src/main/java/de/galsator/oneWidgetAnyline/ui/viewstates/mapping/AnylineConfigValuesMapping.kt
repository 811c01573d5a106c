/*
 * Maps welcome page config into the shared info view state. The title becomes the header, the
 * image and description fill the content, and the caller supplies the button label. Only
 * welcomeTitle, welcomeImage and welcomeDescription are read from Welcome.
 */
package de.galsator.oneWidgetAnyline.ui.viewstates.mapping

import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.oneWidgetAnyline.ui.config.page.welcome.Welcome

internal fun Welcome.toViewState(buttonText: String) =
    OneInfoViewState(
        headerState = OneHeaderViewState(
            header = welcomeTitle
        ),
        contentState = OneInfoContentViewState(
            null,
            welcomeImage,
            false,
            welcomeDescription,
        ),
        buttonText = buttonText,
    )
