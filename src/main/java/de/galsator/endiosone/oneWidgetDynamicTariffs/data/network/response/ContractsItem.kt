/*
 * Holds one contract from the addresses response, with every field nullable, plus derived display
 * helpers. A blank or missing label or number counts as absent. A null startDate becomes 0, so
 * isFirstMonth is false. iconRes maps type and subtype through ContractTypes.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response

import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.model.ContractTypes
import java.util.concurrent.TimeUnit

data class ContractsItem(
    val subtype: String? = null,
    val contractNumber: String? = null,
    val id: String? = null,
    val label: String? = null,
    val objectHash: String? = null,
    val type: String? = null,
    val startDate: Long? = null,
    val tabs: List<TabsItem>? = null,
    val tariff: Tariff? = null
) {

    val hasLabel: Boolean
        get() = !label.isNullOrBlank()

    val hasContractNumber: Boolean
        get() = !contractNumber.isNullOrBlank()

    // True if the contract started within the last 30 days
    val isFirstMonth: Boolean
        get() = (startDate ?: 0L) >= System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)

    internal val iconRes: Int
        get() = ContractTypes.fromContractType(type, subtype).iconRes
}
