/*
 * Shows a full-width, centered column with a title above a description for a password-recovery
 * screen, styled with the theme's h2 and body1 typography.
 */
package de.galsator.endiosone.foundation.auth.external.password.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import de.galsator.endiosone.foundation.compose.utils.OneDimen

@Composable
fun PasswordRecoveryHeader(header: String?, description: String?) {

    Column(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(OneDimen.twoGridUnits),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null header still renders an empty Text that keeps its vertical padding, so the layout
        // keeps its spacing whether or not a title is given.
        Text(
                header ?: "",
                modifier = Modifier.padding(vertical = OneDimen.oneGridUnits),
                style = MaterialTheme.typography.h2,
                textAlign = TextAlign.Center
        )

        // Only the description sets the onBackground color explicitly. The header takes the
        // surrounding content color.
        Text(
                description ?: "",
                modifier = Modifier.padding(vertical = OneDimen.oneGridUnits),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center
        )
    }


}
