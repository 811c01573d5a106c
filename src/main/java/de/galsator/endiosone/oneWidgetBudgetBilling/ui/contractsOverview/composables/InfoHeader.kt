/*
 * Renders a full-width, horizontally centred column with an optional headline and an optional
 * description, spaced two grid units apart. The headline appears whenever it is non-null. The
 * description needs both a non-null text and showDescription set to true, so with the defaults
 * nothing is drawn.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.contractsOverview.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import de.galsator.endiosone.foundation.compose.utils.OneDimen

@Composable
fun InfoHeader(
    headline: String? = null,
    description: String? = null,
    showDescription: Boolean = false,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
    ) {
        headline?.let {
            Text(
                text = it,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2,
            )
        }
        // A description passed on its own stays hidden until the caller also sets this flag.
        if (showDescription) {
            description?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1,
                )
            }
        }
    }
}
