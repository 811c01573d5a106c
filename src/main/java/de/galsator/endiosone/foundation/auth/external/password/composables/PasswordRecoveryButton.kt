/*
 * Renders a full-width Material button for password recovery that calls the given click listener
 * and shows its label in upper case. Whether it can be pressed is set only by the caller's enabled
 * flag.
 */
package de.galsator.endiosone.foundation.auth.external.password.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.galsator.endiosone.foundation.compose.utils.OneDimen

@Composable
fun PasswordRecoveryButton(text: String, enabled: Boolean, clickListener: () -> Unit) {

    // When disabled, the background stays the secondary color at 10% alpha instead of the default
    // disabled tint. The five-grid-unit bottom padding spaces it from whatever follows.
    Button(
            onClick = clickListener,
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = OneDimen.fiveGridUnits),
            enabled = enabled,
            shape = MaterialTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.secondary,
                    disabledBackgroundColor = MaterialTheme.colors.secondary.copy(alpha = 0.1f)
            )
    ) {
        // Kotlin's uppercase() uses root-locale rules, so the label's casing does not depend on
        // the device language.
        Text(
                text.uppercase(),
                color = MaterialTheme.colors.onSecondary,
                style = MaterialTheme.typography.button
        )
    }


}
