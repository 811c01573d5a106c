/*
 * Draws a circular progress spinner in the theme's secondary color for password recovery.
 */
package de.galsator.endiosone.foundation.auth.external.password.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.galsator.endiosone.foundation.compose.utils.OneDimen

@Composable
fun PasswordRecoveryLoadingIndicator() {

    // With no progress value the indicator spins without end. Its eight-grid-unit size and
    // one-grid-unit stroke come from the shared OneDimen scale.
    CircularProgressIndicator(
            modifier = Modifier
                    .padding(top = OneDimen.twoGridUnits)
                    .size(OneDimen.eightGridUnits),
            color = MaterialTheme.colors.secondary,
            strokeWidth = OneDimen.oneGridUnits,
            backgroundColor = MaterialTheme.colors.surface.copy(alpha = 0.1f)
    )


}
