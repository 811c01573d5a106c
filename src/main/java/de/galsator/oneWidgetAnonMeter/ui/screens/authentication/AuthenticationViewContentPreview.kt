/*
 * Renders AuthenticationViewContent inside OneTheme with sample German headline,
 * description and button texts so the screen can be previewed, leaving formFields at its empty
 * default.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.authentication

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.oneWidgetAnonMeter.ui.screens.authentication.model.AuthenticationViewState

@Composable
@Preview
private fun AuthenticationViewContentPreview() {
    OneTheme {
        AuthenticationViewContent(
            state = AuthenticationViewState(
                headline = "Verifizierung",
                description = "Geben Sie ihre Daten ein",
                buttonText = "Weiter",
            )
        )
    }
}
