/*
 * Holds one contract group's labels, contract count and optional identifier.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp

data class ContractGroup(
    val groupLabel: String,
    val contractsLabel: String,
    val contractsCount: Int,
    val id: String?,
)
