/*
 * Describes one contract in a group summary by its label, tariff and type.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp

data class GroupSummaryContract(
    val contractLabel: String,
    val tariffName: String,
    val contractType: ContractType,
    val contractSubtype: ContractSubtype?
)
