/*
 * Renders a contracts overview screen in Jetpack Compose: an info header, a context switcher, an
 * optional loading spinner and a scrolling list of contract group cards. ContractsOverviewContent
 * reads everything it shows from ContractsOverviewViewState and draws one ContractItem per group.
 * A card's arrow button passes that group's id up through onContractSelected, and the context
 * switcher reports through onContextSwitched. The only state kept here is the remembered switcher
 * state, so callers own the view state and handle both callbacks. The preview builds a sample
 * state with two groups and the spinner showing.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.contractsOverview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.ContextSwitcher
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states.ContextSwitcherUiState
import de.galsator.endiosone.oneWidgetBudgetBilling.R
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.ContractGroup
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.contractsOverview.composables.InfoHeader

/**
 * One card per contract group: group label, contracts label and a count line. Only the trailing
 * arrow button fires onClick; tapping elsewhere on the row does nothing.
 */
@Composable
fun ContractItem(
    group: ContractGroup,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium)
            .padding(OneDimen.twoGridUnits),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text column all the width the button leaves, which keeps the arrow at
        // the right edge however long the labels are.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = group.groupLabel,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.h4
            )
            Text(
                text = group.contractsLabel,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.subtitle1
            )
            // contractsCount is passed twice: the first picks the plural form and the second fills
            // the resource's format argument. For example, a count of 3 selects the plural form
            // for 3 and fills it with 3.
            Text(
                text = pluralStringResource(
                    R.plurals.one_widget_budget_billing_d_contracts,
                    group.contractsCount,
                    group.contractsCount
                ),
                modifier = Modifier.padding(top = OneDimen.oneAndAHalfGridUnits),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.caption
            )
        }
        IconButton(onClick = onClick) {
            Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}

@Composable
internal fun ContractsOverviewContent(
    viewState: ContractsOverviewViewState,
    isLoading: Boolean = false,
    onContextSwitched: () -> Unit = {},
    onContractSelected: (String) -> Unit = {},
    showDescription: Boolean
) {
    // The padding leaves out the bottom edge; the list's own bottom content padding adds that
    // space after the last card instead.
    Column(
        modifier = Modifier
            .padding(start = OneDimen.twoGridUnits, top = OneDimen.twoGridUnits, end = OneDimen.twoGridUnits),
        verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        InfoHeader(headline = viewState.headline, description = viewState.description, showDescription = showDescription)
        // remember is keyed on showContextSwitch and labelContextSwitch, so this state is built
        // again whenever either of them changes in viewState.
        val contextSwitcherUiState =
            remember(viewState.showContextSwitch, viewState.labelContextSwitch) { ContextSwitcherUiState(viewState.showContextSwitch, viewState.labelContextSwitch) }
        ContextSwitcher(
            uiState = contextSwitcherUiState,
            mock = viewState.mock,
            contextSelectionTitle = viewState.contextSelectionTitle,
            onContextSwitched = onContextSwitched,
            modifier = Modifier.padding(horizontal = OneDimen.twoGridUnits),
        )
        // The spinner appears between the switcher and the list, and the list is still drawn while
        // loading.
        if(isLoading){
            CircularProgressIndicator(modifier = Modifier.width(64.dp))
        }
        LazyColumn(
            contentPadding = PaddingValues(bottom = OneDimen.twoGridUnits),
            verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits)
        ) {
            // A group whose id is null gets a card whose arrow does nothing, because the let block
            // only runs for a non-null id.
            items(viewState.groups) { group ->
                ContractItem(
                    group = group,
                    onClick = { group.id?.let { onContractSelected(it)} })
            }
        }
    }
}

@Preview
@Composable
fun ContractsOverviewContentPreview() {
    // The two unnamed strings fill the constructor's next parameters by their position. isLoading
    // is true, so the preview shows the spinner above both cards.
    ContractsOverviewContent(
        viewState = ContractsOverviewViewState(
            headline = "Verträge",
            description = "Hier findest du eine Übersicht über deine Verträge.",
            showContextSwitch = true,
            mock = false,
            "Kontext wechseln",
            "Kontext auswählen",
            groups = listOf(
                ContractGroup(
                    groupLabel = "Gruppe 1",
                    contractsLabel = "Verträge",
                    contractsCount = 3,
                    id = "1"
                ),
                ContractGroup(
                    groupLabel = "Gruppe 2",
                    contractsLabel = "Verträge",
                    contractsCount = 1,
                    id = "2"
                )
            ),
        ),
        isLoading = true,
        showDescription = true
    )
}
