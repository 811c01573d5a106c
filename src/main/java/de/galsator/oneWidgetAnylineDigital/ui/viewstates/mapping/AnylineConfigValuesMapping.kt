/*
 * Maps the welcome, sending-success and sending-failure config pages into OneInfoViewState objects
 * for the shared info screen. Each mapper copies the page's title into the header and its image
 * and text into the info content.
 */
package de.galsator.oneWidgetAnylineDigital.ui.viewstates.mapping

import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.oneWidgetAnylineDigital.ui.config.page.sending.failure.SendingFailure
import de.galsator.oneWidgetAnylineDigital.ui.config.page.sending.success.SendingSuccess
import de.galsator.oneWidgetAnylineDigital.ui.config.page.welcome.Welcome

/**
 * The only mapper that sets buttonText. The caller supplies the button label because Welcome
 * does not provide it.
 */
internal fun Welcome.toViewState(buttonText: String): OneInfoViewState = OneInfoViewState(
    headerState = OneHeaderViewState(header = welcomeTitle),
    contentState = OneInfoContentViewState(
        null,
        welcomeImage,
        false,
        welcomeDescription
    ),
    buttonText = buttonText
)

/**
 * Passes no buttonText, so the success screen uses the parameter's declared default.
 */
internal fun SendingSuccess.toViewState(): OneInfoViewState = OneInfoViewState(
    headerState = OneHeaderViewState(header = successTitle),
    contentState = OneInfoContentViewState(
        null,
        successImage,
        false,
        successText
    )
)

/**
 * Mirrors the success mapping, but uses the failure fields.
 */
internal fun SendingFailure.toViewState(): OneInfoViewState = OneInfoViewState(
    headerState = OneHeaderViewState(header = failureTitle),
    contentState = OneInfoContentViewState(
        null,
        failureImage,
        false,
        failureText
    )
)
