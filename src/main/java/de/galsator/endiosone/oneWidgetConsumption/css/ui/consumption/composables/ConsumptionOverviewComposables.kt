/*
 * Renders a vertically scrollable consumption overview screen from a single configuration object,
 * plus a preview that fills it with sample values. ConsumptionOverview reads the configuration
 * from top to bottom: context switcher, optional tariff and contract headings, an
 * insufficient-data prompt, up to three consumption cards, the reading history and a closing
 * button row. Nullable text fields leave out their element when null rather than showing an empty
 * one. Click handlers are handed straight from the configuration to the child composables, so this
 * code holds no state of its own apart from the remembered switcher state and scroll position.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.ContextSwitcher
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states.ContextSwitcherUiState
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ConsumptionCssObisDataReading
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.composables.models.ConsumptionCard
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.composables.models.ConsumptionOverviewConfiguration
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.models.MeterReadingHistoryModel

/**
 * Preview entry point that feeds ConsumptionOverview fixed sample data and a no-op context switch
 * callback, so the whole screen can be inspected without a running backend.
 */
@Preview(showBackground = true)
@Composable
fun ConsumptionOverviewPreview() {
    // The full-width white Column gives the preview a plain background to render on, independent
    // of any theme surface colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ConsumptionOverview(
            configuration = ConsumptionOverviewConfiguration(
                tariffName = "Water",
                contractNumber = "L12345678",
                showContract = true,
                noRecentDataDescription = "No recent data",
                noRecentDataButtonReading = "Add data",
                currentConsumption = ConsumptionCard(
                    "Verbrauch",
                    "m3",
                    355,
                    500000L,
                    10000000L,
                    500,
                    1.37,
                ),
                predictedConsumption = ConsumptionCard(
                    "Prognose",
                    "m3",
                    365,
                    500000L,
                    10000000L,
                    675,
                    1.44,
                ),
                previousConsumption = ConsumptionCard(
                    "Vorjahresverbrauch",
                    "m3",
                    255,
                    500000L,
                    10000000L,
                    575,
                    1.35,
                ),
                historyItems = (0..3).map {
                    // The range 0..3 yields four history entries whose readings are built from it
                    // * 1_000_000L, i.e. 0, 1_000_000, 2_000_000 and 3_000_000, while all other
                    // fields stay identical.
                    MeterReadingHistoryModel(
                        ConsumptionCssObisDataReading(it * 1_000_000L),
                        true,
                        "",
                        40.0,
                        "13.12.24",
                        "40",
                        "m3"
                    )
                },
                historyClickListener = { },
                budgetBillingTitle = "Abschlag anpassen",
                comparisonTitle = "Zum Haushaltsvergleich",
                contextSelectionTitle = "Context Switch",
                showContextSwitch = true,
                labelContextSwitch = "Label",
                isInsufficientData = false
            ),
            onContextSwitched = {

            }
        )
    }
}

/**
 * Lays out the overview for one configuration; onContextSwitched is forwarded unchanged to
 * ContextSwitcher, while every other callback is taken from the configuration itself.
 */
@Composable
fun ConsumptionOverview(
    configuration: ConsumptionOverviewConfiguration,
    onContextSwitched: () -> Unit
) {
    // fillMaxSize combined with verticalScroll lets the stacked cards and history grow past the
    // screen height; rememberScrollState keeps the scroll offset across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // remember has no keys, so this state is built only on the first composition; later
        // changes to showContextSwitch or labelContextSwitch in a new configuration do not reach
        // the switcher. A null label becomes an empty string.
        val contextSwitcherState = remember {
            ContextSwitcherUiState(
                visible = configuration.showContextSwitch,
                initialLabel = configuration.labelContextSwitch ?: ""
            )
        }
        // A null contextSelectionTitle is shown as an empty header rather than hiding the
        // switcher; whether the row appears depends on showContextSwitchRow in the state above.
        ContextSwitcher(
            uiState = contextSwitcherState,
            mock = configuration.mock,
            modifier = Modifier
                .padding(OneDimen.twoGridUnits)
                .align(Alignment.CenterHorizontally),
            contextSelectionTitle = configuration.contextSelectionTitle ?: "",
            onContextSwitched = onContextSwitched
        )
        // The tariff heading is drawn only when tariffName is non-null, e.g. "Water" in the
        // preview.
        configuration.tariffName?.let {
            Text(
                text = it,
                modifier = Modifier.padding(
                    start = OneDimen.twoGridUnits,
                    end = OneDimen.twoGridUnits,
                    top = OneDimen.threeGridUnits,
                ),
                style = MaterialTheme.typography.h1
            )
        }
        // Both conditions must hold: showContract true and a non-null contractNumber; with
        // showContract false the number is hidden even when present.
        if (configuration.showContract) {
            configuration.contractNumber?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(horizontal = OneDimen.twoGridUnits),
                    style = MaterialTheme.typography.h2
                )
            }
        }
        // The prompt sits above the consumption cards, and its button always invokes
        // meterReadingClick from the configuration.
        if (configuration.isInsufficientData) {
            InsufficientRow(
                description = configuration.noRecentDataDescription,
                buttonTitle = configuration.noRecentDataButtonReading,
                buttonClick = configuration.meterReadingClick
            )
        }
        // Each card is optional on its own and they keep a fixed order of current, predicted,
        // previous; a null card simply leaves no gap.
        configuration.currentConsumption?.let {
            ConsumptionBox(consumptionConfig = it)
        }
        configuration.predictedConsumption?.let {
            ConsumptionBox(consumptionConfig = it)
        }
        configuration.previousConsumption?.let {
            ConsumptionBox(consumptionConfig = it)
        }
        // The history click is wrapped in a lambda that forwards the tapped item to
        // historyClickListener, so the listener is read from the configuration at the moment of
        // the click.
        ConsumptionHistory(
            historyItems = configuration.historyItems,
            clickListener = { configuration.historyClickListener.invoke(it) }
        )
        ButtonRow(
            budgetBillingTitle = configuration.budgetBillingTitle,
            budgetBillingClick = configuration.budgetBillingClick,
            comparisonTitle = configuration.comparisonTitle,
            comparisonClick = configuration.comparisonClick
        )

    }
}

/**
 * Shows an optional caption and an optional button independently; if both description and
 * buttonTitle are null, nothing is emitted at all.
 */
@Composable
private fun InsufficientRow(
    description: String?,
    buttonTitle: String?,
    buttonClick: () -> Unit
) {
    description?.let {
        Text(
            text = it,
            modifier = Modifier.padding(
                start = OneDimen.twoGridUnits,
                top = OneDimen.halfGridUnits,
                end = OneDimen.twoGridUnits,
                bottom = OneDimen.oneAndAHalfGridUnits),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.caption
        )
    }
    buttonTitle?.let {
        // The button spans the full width inside two grid units of side padding and uses outlined
        // button colours with the theme's secondary colour as background.
        Button(
            onClick = buttonClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = OneDimen.twoGridUnits, vertical = OneDimen.oneGridUnits),
            shape = MaterialTheme.shapes.medium,
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = MaterialTheme.colors.secondary
            ),
        ) {
            // The title is upper-cased for display only, so "Add data" appears as "ADD DATA" while
            // the configuration keeps its original text.
            Text(
                text = it.uppercase(),
                modifier = Modifier.padding(OneDimen.oneGridUnits),
                color = MaterialTheme.colors.onSecondary,
                style = MaterialTheme.typography.button
            )
        }
    }
}
