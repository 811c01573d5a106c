/*
 * Shows a headline above a total value and its unit, or a dash when no total is known. All text
 * comes from DataSumViewState, and the preview renders the no-total case.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DataSumViewState
import java.util.Locale

@Composable
fun DataSumRow(
    modifier: Modifier = Modifier,
    viewState: DataSumViewState,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        Column {
            Text(
                modifier = Modifier.padding(end = OneDimen.halfGridUnits),
                text = viewState.headline,
                style = MaterialTheme.typography.subtitle2,
                color = MaterialTheme.colors.onBackground
            )
            Row(verticalAlignment = Alignment.Bottom) {
                // A null total shows a plain dash in the same h1 style, so the row keeps its
                // height and the unit is left out.
                if(viewState.dataSum == null) {
                    Text(
                        text = "-",
                        style = MaterialTheme.typography.h1,
                        color = MaterialTheme.colors.onBackground
                    )
                } else {
                    Text(
                        text = buildAnnotatedString {
                            // Number and unit share one Text with two span styles, so they sit on
                            // one line and one baseline while keeping different sizes.
                            withStyle(MaterialTheme.typography.h1.copy(color = MaterialTheme.colors.onBackground).toSpanStyle()) {
                                // The German locale gives a comma decimal separator with exactly
                                // two places, e.g. 3.456 becomes "3,46" and 1234.5 becomes
                                // "1234,50", with no thousands grouping.
                                append("%.2f".format(Locale.GERMAN, viewState.dataSum))
                            }
                            withStyle(MaterialTheme.typography.subtitle1.copy(color = MaterialTheme.colors.onBackground).toSpanStyle()) {
                                // The leading space separates the unit from the number, e.g. "3,46
                                // kWh".
                                append(" " + viewState.unit)
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * Only the dash branch is previewed, because dataSum is null here.
 */
@Preview
@Composable
fun DataSumRowPreview() {
    DataSumRow(
        viewState = DataSumViewState(
            headline = "Gesamtverbrauch",
            unit = "kWh",
            dataSum = null
        ),
    )
}
