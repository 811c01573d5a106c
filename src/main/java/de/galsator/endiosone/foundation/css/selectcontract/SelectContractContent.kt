/*
 * Renders a scrollable contract-selection screen from a SelectContractViewState: an optional
 * centered title and subtitle, a ContextSwitcher, then one block per address listing its
 * contracts. Data flows top-down: SelectContractContent hands each AddressViewState to
 * AddressItem, which hands each ContractViewState to ContractItem. The same onContractSelected
 * callback is threaded through all three levels, so a chevron tap reports that contract's id
 * upward. onContextSwitched goes only to the ContextSwitcher. Apart from the scroll position and a
 * remembered ContextSwitcherUiState, nothing here holds state.
 */
package de.galsator.endiosone.foundation.css.selectcontract

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.ContextSwitcher
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states.ContextSwitcherUiState
import de.galsator.endiosone.foundation.css.R
import de.galsator.endiosone.foundation.css.selectcontract.viewstates.AddressViewState
import de.galsator.endiosone.foundation.css.selectcontract.viewstates.ContextSwitchViewState
import de.galsator.endiosone.foundation.css.selectcontract.viewstates.ContractViewState
import de.galsator.endiosone.foundation.css.selectcontract.viewstates.SelectContractViewState

/**
 * Sample values used only by the preview at the end of the file.
 */
private const val PREVIEW_CONSUMPTION = 123
private const val PREVIEW_NUM_OF_ADDRESSES = 3
/**
 * A contract is marked clickable when Math.random() exceeds this value, which happens for roughly
 * three in four preview contracts.
 */
private const val PREVIEW_RANDOM_CLICKABLE_PROBABILITY = 0.25f

/**
 * Draws one contract row with a leading icon disc, a text column and a trailing chevron button.
 * Only the button, not the whole row, calls onContractSelected with state.id.
 */
@Composable
private fun ContractItem(
    state: ContractViewState,
    onContractSelected: (contractId: String) -> Unit = {}
) {
    Row(
        modifier = Modifier.padding(horizontal = OneDimen.twoGridUnits, vertical = OneDimen.oneGridUnits),
        horizontalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This modifier is shared by the Icon and the Spacer below. It makes a circle four grid
        // units wide in the secondary color, and the one-unit inner padding keeps the drawn icon
        // inside that circle.
        val iconSize = Modifier
            .size(OneDimen.fourGridUnits)
            .background(MaterialTheme.colors.secondary, CircleShape)
            .padding(OneDimen.oneGridUnits)
        if (state.icon != null) {
            Icon(
                imageVector = ImageVector.vectorResource(state.icon),
                contentDescription = state.title,
                modifier = iconSize
            )
        } else {
            // A Spacer with the same modifier keeps the text column at the same start position
            // whether or not the contract has an icon.
            Spacer(modifier = iconSize)
        }
        // weight(1f) gives the text all the width the icon and chevron leave free, which pushes
        // the chevron to the end of the row.
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
            state.title?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.subtitle2
                )
            }
            state.subtitle?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.caption
                )
            }
        }
        // Contracts that are not clickable get no trailing button, so nothing in their row
        // responds to taps.
        if (state.clickable)
            IconButton(onClick = { onContractSelected(state.id) }) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.css_selectcontract_chevron_right),
                    contentDescription = null
                )
            }
    }
}

/**
 * Shows the address title above a card with the medium shape that stacks that address's contracts.
 */
@Composable
private fun AddressItem(
    state: AddressViewState,
    onContractSelected: (contractId: String) -> Unit = {}
) {
    Column(modifier = Modifier) {
        Text(
            text = state.title,
            modifier = Modifier.padding(bottom = OneDimen.oneGridUnits),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.subtitle2
        )
        Column(
            modifier = Modifier.background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            state.contracts.forEachIndexed { index, contract ->
                ContractItem(contract, onContractSelected)
                // Dividers appear only between rows. With three contracts, lastIndex is 2, so
                // dividers follow indices 0 and 1. An empty list draws neither rows nor dividers.
                // The start inset of eight grid units equals row padding (2) plus icon (4) plus
                // spacing (2), so each divider begins where the text begins.
                if (index < state.contracts.lastIndex)
                    Divider(
                        modifier = Modifier.padding(start = OneDimen.eightGridUnits),
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f), thickness = 1.dp
                    )
            }
        }
    }
}

/**
 * This is the public entry point. Both callbacks default to no-ops, so callers can leave out
 * either one.
 */
@Composable
fun SelectContractContent(
    viewState: SelectContractViewState,
    onContractSelected: (contractId: String) -> Unit = {},
    onContextSwitched: () -> Unit = {}
) {
    // verticalScroll is applied before padding, so the padding lies inside the scrolled content
    // and scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(OneDimen.twoGridUnits),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        viewState.title?.let {
            Text(
                text = it,
                modifier = Modifier.padding(bottom = OneDimen.twoGridUnits),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2
            )
        }
        viewState.subtitle?.let {
            Text(
                text = it,
                modifier = Modifier.padding(bottom = OneDimen.threeGridUnits),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center
            )
        }
        // remember has no keys, so this state is built from the first viewState only. Later
        // changes to visible or initialLabel do not reach it while the composable stays in
        // composition.
        val contextSwitcherState = remember {
            ContextSwitcherUiState(viewState.contextSwitchViewState.visible, viewState.contextSwitchViewState.initialLabel)
        }
        ContextSwitcher(
            contextSwitcherState,
            viewState.contextSwitchViewState.mock,
            viewState.contextSwitchViewState.contextSelectionTitle,
            onContextSwitched,
            Modifier.padding(bottom = OneDimen.threeGridUnits)
        )
        // Address blocks are stacked four grid units apart and aligned to the start edge.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(OneDimen.fourGridUnits),
            horizontalAlignment = Alignment.Start
        ) {
            viewState.addresses.forEach { AddressItem(it, onContractSelected) }
        }
    }
}

/**
 * Builds sample data and renders the full screen in the IDE preview.
 */
@Preview
@Composable
fun SelectContractContentPreview() {
    val contextSwitcher = ContextSwitchViewState("Initial label", "Switch title", true, true)
    // Three addresses, each with three contracts. Contract ids "1" to "3" repeat in every address,
    // and consumption is the id times 123, so contract 2 shows 246 kWh.
    val addresses = (1..PREVIEW_NUM_OF_ADDRESSES).map {
        AddressViewState(
            "Musterstraße $it, 12345 Musterstadt",
            (1..PREVIEW_NUM_OF_ADDRESSES).map { nextInt ->
                ContractViewState(
                    "$nextInt", R.drawable.css_selectcontract_chevron_right,
                    "Strom", "Verbrauch: ${nextInt * PREVIEW_CONSUMPTION} kWh",
                    Math.random() > PREVIEW_RANDOM_CLICKABLE_PROBABILITY
                )
            })
    }
    SelectContractContent(
        SelectContractViewState(
            "Bitte wählen Sie einen Ihrer Verträge aus",
            "Bitte wählen Sie aus der nachfolgenden Liste einen Vertrag aus, für welchen Sie den Verbrauch einsehen wollen.",
            contextSwitcher,
            addresses
        )
    )
}
