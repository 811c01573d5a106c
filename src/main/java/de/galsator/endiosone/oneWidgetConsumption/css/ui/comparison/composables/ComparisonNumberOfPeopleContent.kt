/*
 * Shows one household-size step: the headline and description from the view state, a picker for
 * the number of people and a confirm button. The chosen count lives in local state that starts at
 * 1 and is updated by the picker's callback. It only reaches the caller through onClick when the
 * button is pressed. A preview renders the step with sample German texts.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonViewState
import de.galsator.endiosone.oneWidgetConsumption.css.ui.composables.InfoHeader
import de.galsator.endiosone.oneWidgetConsumption.css.ui.composables.PrimaryButton

@Composable
internal fun ComparisonNumberOfPeopleContent(
    viewState: ComparisonViewState,
    onClick: (numOfPeople: Int) -> Unit = {}
) {
    // remember keeps the count across recompositions, but not across configuration changes, and it
    // resets to 1 when this content leaves composition.
    var numOfPeople by remember { mutableIntStateOf(1) }
    Column(
        modifier = Modifier.padding(OneDimen.twoGridUnits),
        verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column the leftover height, so the button below sits at the
        // bottom.
        Column(modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
            horizontalAlignment = Alignment.Start) {
            InfoHeader(viewState.headline, viewState.description)

            PeopleNumberPicker(numOfPeople, peopleChanged = { numOfPeople = it })

        }

        // The lambda reads numOfPeople at click time, so the caller gets the current picker value.
        PrimaryButton(viewState.buttonText, onClick = { onClick(numOfPeople) })
    }
}


@Preview
@Composable
fun ComparisonNumberOfPeopleContentPreview() {
    // onClick keeps its no-op default here, so pressing the button in the preview does nothing.
    ComparisonNumberOfPeopleContent(
        viewState = ComparisonViewState(
            headline = "Wie viele Personen leben in Ihrem Haushalt?",
            description = "Je mehr Personen in Ihrem Haushalt leben, desto mehr elektrische Verbraucher sind in der Regel auch vorhanden und desto höher fällt Ihr Verbrauch aus. Sollten Ihr Haushalt aus mehr als 5 Personen bestehen, kann es beim Vergleich zu Ungenauigkeiten kommen.",
            buttonText = "Weiter",
        )
    )
}
