/*
 * Asks the user whether they live in a house or an apartment and reports the answer as a boolean.
 * The current choice lives in a remembered state that starts at House. The picker shows both
 * options and writes the user's pick back into that state, and the primary button reads it when
 * pressed.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonViewState
import de.galsator.endiosone.oneWidgetConsumption.css.ui.composables.InfoHeader
import de.galsator.endiosone.oneWidgetConsumption.css.ui.composables.PrimaryButton

@Composable
internal fun ComparisonHouseSituationContent(
    viewState: ComparisonViewState,
    iconUrls: IconUrls,
    onClick: (isHouse: Boolean) -> Unit = {},
) {
    // The state is held with remember, so the choice survives recomposition and starts as House on
    // first composition.
    val houseSituation: MutableState<HouseSituation> = remember { mutableStateOf(HouseSituation.House) }

    Column(
        modifier = Modifier.padding(OneDimen.twoGridUnits),
        verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits)
    ) {
        // Weight 1f gives this column all the height the button leaves free, which pushes the
        // button to the bottom.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits)
        ) {
            InfoHeader(viewState.headline, viewState.description)
            // The list order sets the order of the options in the picker. The list is rebuilt on
            // every recomposition.
            val list = listOf(
                HouseSituationViewState(
                    iconUrls.houseIconUrl,
                    R.string.one_widget_consumption_house,
                    HouseSituation.House,
                ),
                HouseSituationViewState(
                    iconUrls.apartmentIconUrl,
                    R.string.one_widget_consumption_apartment,
                    HouseSituation.Apartment
                )
            )
            // The picker only reports a selection. Writing it into the state here is what makes
            // the picker recompose with the new choice.
            HouseSituationPicker(list, houseSituation.value) { selectedHouseSituation ->
                houseSituation.value = selectedHouseSituation
            }
        }

        PrimaryButton(viewState.buttonText) {
            // Pressing the button sends true for House and false for Apartment.
            onClick(houseSituation.value == HouseSituation.House)
        }
    }
}

@Preview
@Composable
internal fun ComparisonHouseSituationContentPreview() {
    // onClick is left at its default no-op, so the button does nothing in the preview.
    ComparisonHouseSituationContent(
        ComparisonViewState(
            "Wohnen Sie in einem Ein- oder Zweifamilienhaus oder in einer Wohnung?",
            "Bitte wählen Sie Ihre Wohnsituation aus. In einem Einfamilienhaus ist der Stromverbrauch bis zu 30% höher, da Posten wie die Hausbeleuchtung oder die Heizungspumpe nicht auf mehrere Parteien verteilt werden.",
            "Weiter",
        ),
        IconUrls(
            "https://images.example/undefinedicon/da3f7e05-ac0e-56b7-20bd-520d564a24a9.png",
            "https://images.example/undefinedicon/fbea5b0f-44dd-332f-0a31-a3c188655685.png",
        ),
    )
}
