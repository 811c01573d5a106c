/*
 * Renders AuthenticationViewContent inside GalsatorAnonMeterTheme with sample German headline,
 * description and button texts so the screen can be previewed, leaving formFields at its empty
 * default.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.authentication

import androidx.compose.runtime.Composable
import de.galsator.oneWidgetAnonMeter.ui.screens.authentication.model.AuthenticationViewState

@Composable
@PreviewThemingDefault
private fun AuthenticationViewContentPreview() {
    GalsatorAnonMeterTheme {
        AuthenticationViewContent(
            viewState = AuthenticationViewState(
                headline = "Verifizierung",
                description = "Geben Sie ihre Daten ein",
                buttonText = "Weiter",
            )
        )
    }
}
