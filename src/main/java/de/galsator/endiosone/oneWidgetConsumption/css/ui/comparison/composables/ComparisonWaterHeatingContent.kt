/*
 * Renders a question screen where the user picks whether water heating is electrical and confirms
 * with a button. ComparisonWaterHeatingContent holds the current choice as local Compose state and
 * passes it down through WaterHeatingRadioGroup to each WaterHeatingItem. A tapped row sends its
 * own isEnabled value back up, which only updates that local state. The caller's
 * radioButtonSelected callback receives the choice only when the primary button is pressed.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonViewState
import de.galsator.endiosone.oneWidgetConsumption.css.ui.composables.InfoHeader
import de.galsator.endiosone.oneWidgetConsumption.css.ui.composables.InfoItemRowIcon
import de.galsator.endiosone.oneWidgetConsumption.css.ui.composables.InfoItemRowTitles
import de.galsator.endiosone.oneWidgetConsumption.css.ui.composables.PrimaryButton
import de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model.InfoItem

/**
 * One selectable row of icon, titles and radio button. The item's isEnabled flag is the answer the
 * row stands for. The row shows as selected when that answer equals the current choice, and a
 * click reports that answer rather than toggling it. For example, with isElectricalWaterHeating
 * false, only the row whose isEnabled is false is marked.
 */
@Composable
private fun WaterHeatingItem(
    item: InfoItem, isElectricalWaterHeating: Boolean = true,
    radioButtonSelected: (Boolean) -> Unit = {}
) {
    Row(
        modifier = Modifier.padding(
            horizontal = OneDimen.twoGridUnits,
            vertical = OneDimen.oneGridUnits
        ),
        horizontalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
        verticalAlignment = Alignment.CenterVertically
    ) {
        InfoItemRowIcon(iconRes = item.iconRes, contentDescription = item.headline)
        InfoItemRowTitles(modifier = Modifier.weight(1f), item = item)
        RadioButton(selected = item.isEnabled == isElectricalWaterHeating, onClick = {
            radioButtonSelected.invoke(
                item.isEnabled
            )
        })

    }
}


/**
 * Lays the rows out on one rounded surface background and forwards the same choice and callback to
 * every row, so exactly the row matching the choice is marked.
 */
@Composable
private fun WaterHeatingRadioGroup(
    items: List<InfoItem>,
    isElectricalWaterHeating: Boolean = true,
    radioButtonSelected: (Boolean) -> Unit = {}
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium), content = {
            itemsIndexed(items) { index, item ->
                WaterHeatingItem(item, isElectricalWaterHeating, radioButtonSelected)

                // Separators go only between rows, so a single-item list gets no divider.
                if (index != items.lastIndex) {
                    Divider(
                        modifier = Modifier
                            .padding(start = OneDimen.eightGridUnits),
                    )
                }
            }
        })
}


/**
 * The caller's callback is not hooked up to the rows. It fires only from the button, with whatever
 * choice is current at that moment.
 */
@Composable
fun ComparisonWaterHeatingContent(
    viewState: ComparisonViewState,
    isLoading: Boolean = true,
    radioButtonSelected: (Boolean) -> Unit = {},
) {

    // Starts as true, so the row whose isEnabled is true is preselected. remember keeps the value
    // across recompositions but not across recreation of the composition.
    var isElectricalWaterHeating by remember { mutableStateOf(true) }
    Column(
        modifier = Modifier.padding(OneDimen.twoGridUnits),
        verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
        horizontalAlignment = Alignment.Start
    ) {
        // The weight lets this block take the leftover height, which keeps the button at the
        // bottom of the outer column.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            InfoHeader(headline = viewState.headline, description = viewState.description)
            // When infoItems is null, no radio group is drawn, but the button still reports the
            // default choice.
            viewState.infoItems?.let {
                WaterHeatingRadioGroup(
                    it,
                    isElectricalWaterHeating,
                    radioButtonSelected = {
                        isElectricalWaterHeating =
                            it
                    })
            }
            // isLoading defaults to true, so callers that leave it out always see the spinner
            // below the options.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.padding(OneDimen.twoGridUnits),
                )
            }
        }
        // Pressing the button hands over the current choice. Row taps alone never notify the
        // caller.
        PrimaryButton(text = viewState.buttonText, onClick = {
            radioButtonSelected(isElectricalWaterHeating)
        })
    }
}



/**
 * Preview with one item for each answer value, so both the marked and the unmarked radio state
 * show up. isLoading is left at its default, so the spinner appears as well.
 */
@Composable
@Preview
fun ComparisonWaterHeatingContentPreview() {
    ComparisonWaterHeatingContent(
        viewState = ComparisonViewState(
            headline = "Nutzen Sie eine elektrische Warmwasseraufbereitung?",
            description = "Wenn Sie eine elektrische Warmwasseraufbereitung wie einen Heißwasserboiler oder einen Durchlauferhitzer nutzen, kann dies den Stromverbrauch um 25-40% steigern.",
            buttonText = "Zum Ergebnis", infoItems = (listOf(
                InfoItem(
                    iconRes = R.drawable.ic_water,
                    headlineRes = R.string.consumption_css_water_heating_yes,
                    isEnabled = true
                ), InfoItem(
                    iconRes = R.drawable.ic_water,
                    headlineRes = R.string.consumption_css_water_heating_no,
                    isEnabled = false
                )
            ))
        )
    )
}
