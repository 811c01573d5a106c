/*
 * Immutable state that the contracts overview screen renders. Groups default to empty so the state
 * can be built before any groups are loaded.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.contractsOverview

import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp.ContractGroup

data class ContractsOverviewViewState(
    val headline: String?,
    val description: String?,
    val showContextSwitch: Boolean,
    val mock: Boolean,
    val labelContextSwitch: String,
    val contextSelectionTitle: String,
    val groups: List<ContractGroup> = emptyList()
)
