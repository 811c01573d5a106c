package de.galsator.endiosone.oneWidgetDipkoPool.ui.user.extensions

import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.oneWidgetDipkoPool.config.WelcomeConfigsValues

/**
 * Konvertiert [WelcomeConfigsValues] in ein [OneInfoViewState].
 *
 * @param buttonText Button-Text
 */
fun WelcomeConfigsValues.toViewState(buttonText: String): OneInfoViewState =
    OneInfoViewState(
        headerState = OneHeaderViewState(title),
        contentState = OneInfoContentViewState(
            null,
            image,
            false,
            description
        ),
        buttonText = buttonText
    )
