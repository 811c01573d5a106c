/*
 * Response model for one delivery address and its contracts. Every field is nullable and defaults
 * to null.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response

data class DeliveryAddressesItem(

	val zipCode: String? = null,

	val number: String? = null,

	val city: String? = null,

	val street: String? = null,

	val id: String? = null,

	val contracts: List<ContractsItem>? = null
)
