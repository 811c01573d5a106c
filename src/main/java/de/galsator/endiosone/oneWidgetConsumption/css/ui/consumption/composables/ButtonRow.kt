/*
 * Renders a full-width vertical stack of up to two action buttons, separated and padded by two
 * grid units. Each button is shown only when its click handler is passed, so callers choose which
 * actions appear by passing or omitting lambdas. The second action is drawn as an outlined button
 * in the theme's secondary colour.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetConsumption.css.ui.composables.PrimaryButton

@Composable
fun ButtonRow(
    budgetBillingTitle: String? = null,
    budgetBillingClick: (() -> Unit)? = null,
    comparisonTitle: String? = null,
    comparisonClick: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = OneDimen.twoGridUnits, vertical = OneDimen.twoGridUnits),
        verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits)
    ) {
        // Visibility depends on the click lambda, not the title, so a nullable title is passed on
        // unchanged to PrimaryButton.
        budgetBillingClick?.let { PrimaryButton(budgetBillingTitle, budgetBillingClick) }
        // With both handlers null, the Column is empty but still takes its vertical padding.
        comparisonClick?.let {
            OutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = comparisonClick,
                border = BorderStroke(1.dp, MaterialTheme.colors.secondary),
                colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
                shape = MaterialTheme.shapes.medium,
            ) {
                Text(
                    text = (comparisonTitle ?: "").uppercase(),
                    color = MaterialTheme.colors.secondary,
                    style = MaterialTheme.typography.button,
                    modifier = Modifier.padding(OneDimen.oneGridUnits)
                )
            }
        }
    }
}
@Preview
@Composable
fun ButtonRowPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both click lambdas are non-null, so the preview shows both buttons on white.
        ButtonRow(
            budgetBillingTitle = "Abschlag anpassen",
            budgetBillingClick = { },

            comparisonTitle = "Zum Haushaltsvergleich",
            comparisonClick = { },

            )
    }
}
