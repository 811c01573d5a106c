package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response

/**
 * API response model.
 */
data class DynamicTariffsAddressesAndTabsResponse(

	val deliveryAddresses: List<DeliveryAddressesItem>? = null
)
