/*
 * Gson model of one time slice of a contract, with an active flag and an optional label, whose
 * consumption list is read through a getter that never returns null.
 */
package de.galsator.endiosone.oneWidgetCssContracts.data.network.response

import com.google.gson.annotations.SerializedName

// ============================================================================
// DATA CLASSES - Contract
// ============================================================================

data class ContractTimeSlice(
    val active: Boolean = false,
    val timeSliceLabel: String? = null,
    @SerializedName("consumptionSlicesList") val _consumptionSlicesList: List<ConsumptionSlice>?
) {
    /**
     * Falls back to an empty list when the JSON omits the key or sends null.
     */
    val consumptionSlicesList: List<ConsumptionSlice> get() = _consumptionSlicesList ?: emptyList()
}
