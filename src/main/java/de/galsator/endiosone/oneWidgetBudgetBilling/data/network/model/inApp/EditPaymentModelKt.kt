/*
 * Builds the edit bounds for one selected contract group, and returns null when the response has
 * no groups, no id is given or no group matches.
 */
@file:JvmName("EditPaymentModelKt")

package de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp

import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server.ServerResponse

fun ServerResponse.toEditPaymentModel(contractGroupId: String?): EditPaymentModel? {
    return groups?.let { contractGroups ->
        contractGroupId?.let { selectedGroup ->
            contractGroups.firstOrNull { group -> group.id == selectedGroup }?.let { contract ->
                EditPaymentModel(
                    contract.objectHash,
                    contract.id!!,
                    contract.currentPayment,
                    contract.maxDecrease ?: 0f,
                    contract.maxIncrease ?: Float.MAX_VALUE,
                    contract.minDecrease?.takeIf { it != contract.currentPayment }
                        ?: (contract.currentPayment - 0.01f),
                    contract.minIncrease?.takeIf { it != contract.currentPayment }
                        ?: (contract.currentPayment + 0.01f)
                )
            }
        }
    }
}
