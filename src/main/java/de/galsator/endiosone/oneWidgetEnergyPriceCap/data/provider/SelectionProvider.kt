/*
 * Tracks the chosen delivery address, contract and meter as IDs and resolves each to its object by
 * searching within the selected level above. Each setter stores its value first. Then, if the
 * level below has exactly one entry, it selects that entry through the next setter, so one
 * assignment can cascade down to the meter. The selected meter's single obis entry decides whether
 * manual subsidized-consumption entry is offered.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.data.provider

import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts.EpcDeliveryAddress
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts.EpcObisData

/**
 * small domain-model for the selection-hierarchy
 */
class SelectionProvider {

    var deliveryAddresses: List<EpcDeliveryAddress>? = null
        set(value) {
            // Stored before the check because isSingleAddress reads the new list.
            field = value
            if (isSingleAddress()) {
                selectedDeliveryAddressId = value?.getSingleListItem()?.id
            }
        }

    var selectedDeliveryAddressId: String? = null
        set(value) {
            field = value
            if (isSingleContract()) {
                // Going through the setter lets a single meter be picked as well.
                selectedContractId = selectedDeliveryAddress?.contractsList?.getSingleListItem()?.id
            }
        }

    var selectedContractId: String? = null
        set(value) {
            field = value
            if (isSingleMeter()) {
                selectedMeterId = selectedContract?.meters?.getSingleListItem()?.id
            }
        }

    var selectedMeterId: String? = null

    val selectedDeliveryAddress get() = deliveryAddresses?.find { it.id == selectedDeliveryAddressId }

    val selectedContract get() = selectedDeliveryAddress?.contractsList?.find { it.id == selectedContractId }

    val selectedMeter get() = selectedContract?.meters?.find { it.id == selectedMeterId }

    fun isEmpty(): Boolean = deliveryAddresses.isNullOrEmpty()

    fun isSingleAddress(): Boolean = (deliveryAddresses?.size ?: 0) == 1

    fun isSingleContract(): Boolean = (selectedDeliveryAddress?.contractsList?.size ?: 0) == 1

    fun isSingleMeter(): Boolean = (selectedContract?.meters?.size ?: 0) == 1
    
    val selectedMeterFirstObis: EpcObisData? get() = selectedMeter?.obisDataList?.getSingleListItem()

    /**
     * Null for empty lists and lists of two or more, so only an unambiguous choice is returned.
     */
    private fun <T> List<T>.getSingleListItem(): T? = if (size == 1) firstOrNull() else null

    val showSubsidizedConsumptionManualEntryScreen: Boolean get() {
        // Yields false when there is no single obis entry or no price-cap overview.
        return selectedMeterFirstObis?.priceCapOverview?.let {
            // condition for showing the "manual input" flow in subsidized-consumption
            it.allowUserInput && it.subsidizedConsumptionLimit == null
        } ?: false
    }

}
