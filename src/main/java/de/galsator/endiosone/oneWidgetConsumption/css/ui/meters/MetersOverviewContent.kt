/*
 * Renders a meters overview screen from a MetersOverviewViewState as one centred column: an info
 * header, a context switcher, and a list of info items. Clicks on items and context switches go
 * back to the caller through the two callbacks. A preview builds a sample state with German texts.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.meters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.ContextSwitcher
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states.ContextSwitcherUiState
import de.galsator.endiosone.oneWidgetConsumption.css.ui.composables.InfoHeader
import de.galsator.endiosone.oneWidgetConsumption.css.ui.composables.InfoItemsColumn
import de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model.InfoItem
import de.galsator.endiosone.oneWidgetConsumption.css.ui.meters.model.MetersOverviewViewState

/**
 * Both callbacks default to no-op lambdas, so callers that only display the screen can leave them
 * out.
 */
@Composable
fun MetersOverviewContent(
    viewState: MetersOverviewViewState,
    itemCLickListener: ((idx: Int) -> Unit) = { },
    onContextSwitched: (() -> Unit) = { }
) {
    // The same two-grid-unit value serves as outer padding and as the gap between header, switcher
    // and item list.
    Column(
        modifier = Modifier.padding(OneDimen.twoGridUnits),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits)
    ) {
        // Headline and Header
        InfoHeader(headline = viewState.headline, description = viewState.description)

        // Context Switcher
        val state = remember { ContextSwitcherUiState(viewState.showContextSwitch, viewState.contextSwitchLabel) }
        // The mock flag and selection title are read from viewState on every recomposition. The
        // switcher state is remembered without keys, so it holds the showContextSwitch and
        // contextSwitchLabel values from the first composition only.
        ContextSwitcher(
            state,
            viewState.mock,
            viewState.contextSelectionTitle,
            onContextSwitched,
            modifier = Modifier
                .padding(OneDimen.oneGridUnits)
                .align(Alignment.CenterHorizontally))

        // The click listener is passed through unchanged and receives an Int index.
        InfoItemsColumn(viewState.infoItems, itemCLickListener)
    }
}

@Preview
@Composable
fun MetersOverviewContentPreview() {
    // One item has isGood true and one false, so the preview shows both kinds of entry.
    val infoItems = listOf(
        InfoItem(
            iconRes = de.galsator.endiosone.oneWidgetConsumption.css.R.drawable.ic_water,
            headline = "Negative prediction",
            subHeadline = "Liefervertrag Wasser",
            isEnabled = true
        ),
        InfoItem(
            iconRes = de.galsator.endiosone.oneWidgetConsumption.css.R.drawable.ic_water,
            headline = "Insufficient data",
            subHeadline = "Liefervertrag Wasser",
            isEnabled = false
        )
    )
    // showContextSwitch is false here, and both callbacks keep their no-op defaults.
    MetersOverviewContent(
        viewState = MetersOverviewViewState(
            headline = "Bitte wählen Sie einen Vertrag aus",
            description = "Bitte wählen Sie einen Vertrag aus, für welchen Sie den Verbrauch einsehen wollen",
            showContextSwitch = false,
            mock = true,
            contextSwitchLabel = "Verträge",
            contextSelectionTitle = "Vertrag auswählen",
            infoItems = infoItems
        )
    )
}
