/*
 * Draws a full-width, surface-coloured row of choices, one per view state, each with a tinted
 * icon, a label and a radio button. The picker keeps no selection state of its own. The caller
 * passes the selected situation down and gets the clicked item's situation back through the
 * callback. It must then recompose with the new value for the radio mark to move.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetConsumption.css.R

@Composable
fun HouseSituationPicker(
    viewStates: List<HouseSituationViewState>,
    selectedHouseSituation: HouseSituation = HouseSituation.House,
    situationClicked: (HouseSituation) -> Unit = {},
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.surface,
                shape = MaterialTheme.shapes.medium
            )
    ) {
        // Each item gets weight 1, so n items split the row width equally; for example, two items
        // take half each. An empty list draws only the empty background. Every item gets the same
        // selected value, and the lambda captures that item's own situation to report.
        viewStates.forEach { viewState ->
            HouseSituationItem(
                modifier = Modifier.weight(1F),
                viewState,
                situation = selectedHouseSituation,
                radioButtonClicked = { situationClicked(viewState.situation) },
            )
        }
    }
}

@Preview
@Composable
fun HouseSituationPickerPreview() {
    // The preview relies on the defaults, so House starts selected and clicks do nothing.
    HouseSituationPicker(
        viewStates = listOf(
            HouseSituationViewState(
                icon = "https://images.example/undefinedicon/da3f7e05-ac0e-56b7-20bd-520d564a24a9.png",
                textRes = R.string.one_widget_consumption_house,
                situation = HouseSituation.House
            ),
            HouseSituationViewState(
                icon = "https://images.example/undefinedicon/fbea5b0f-44dd-332f-0a31-a3c188655685.png",
                textRes = R.string.one_widget_consumption_apartment,
                situation = HouseSituation.Apartment
            ),
        )
    )
}


/**
 * One column of the picker; the passed modifier carries the row weight that sets its width.
 */
@Composable
private fun HouseSituationItem(
    modifier: Modifier,
    state: HouseSituationViewState,
    situation: HouseSituation,
    radioButtonClicked: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image gets a two-unit top gap and an eight-unit box with one unit of inner padding.
        // It is cropped to fill and tinted onSurface, which replaces the source colours. The label
        // string also serves as its accessibility description.
        AsyncImage(
            model = state.icon,
            contentDescription = stringResource(id = state.textRes),
            modifier = Modifier
                .padding(top = OneDimen.twoGridUnits)
                .size(OneDimen.eightGridUnits)
                .padding(OneDimen.oneGridUnits),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(color = MaterialTheme.colors.onSurface)
        )
        Text(
            text = stringResource(id = state.textRes),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body2
        )
        // This is marked only when the passed selection equals this item's situation; states that
        // share a situation are all marked together.
        RadioButton(
            selected = situation == state.situation,
            onClick = radioButtonClicked
        )
    }
}
