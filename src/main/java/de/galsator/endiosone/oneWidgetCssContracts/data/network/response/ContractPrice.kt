/*
 * Holds a contract's price values and two optional breakdowns, price components and time slices,
 * each with its own label and show flag.
 */
package de.galsator.endiosone.oneWidgetCssContracts.data.network.response

import com.google.gson.annotations.SerializedName

data class ContractPrice(
    val label: String? = null,
    val displayPrice: String? = null,
    val grossPrice: String? = null,
    val netPrice: String? = null,
    val showPriceComponents: Boolean = false,
    val priceComponentsLabel: String? = null,
    @SerializedName("priceComponentsList") val _priceComponentsList: List<ContractPriceComponent>? = null,
    val showTimeSlices: Boolean = false,
    val timeSlicesListLabel: String? = null,
    @SerializedName("timeSlicesList") val _timeSlicesList: List<ContractTimeSlice>? = null
) {
    /**
     * Never null: returns the deserialized list, or an empty list when that field was missing or
     * null.
     */
    val priceComponentsList: List<ContractPriceComponent>
        get() = _priceComponentsList ?: emptyList()

    /**
     * Same null-to-empty rule, applied to the time slices.
     */
    val timeSlicesList: List<ContractTimeSlice>
        get() = _timeSlicesList ?: emptyList()
}
