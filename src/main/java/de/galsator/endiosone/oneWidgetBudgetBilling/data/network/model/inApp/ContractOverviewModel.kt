/*
 * Pairs a customer number with the contract groups listed for it.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp

data class ContractOverviewModel(
    val customerNumber: String,
    val contractGroups: List<ContractGroup>
)
