/*
 * Maps a server response to the contract overview, one ContractGroup per group, with missing
 * fields defaulting to empty strings or zero.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp

import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server.ServerResponse

fun ServerResponse.toContractOverviewModel(): ContractOverviewModel {
    val contractGroups = mutableListOf<ContractGroup>()
    groups?.forEach {
        // Null labels are dropped and repeated labels are kept once.
        val label = it.contracts?.mapNotNull { it.label }?.distinct()?.joinToString(" · ")
        contractGroups.add(ContractGroup(it.label ?: "", label ?: "", it.contracts?.size ?: 0, it.id))
    }

    return ContractOverviewModel(this.customerNumber ?: "", contractGroups)
}
