/*
 * Pool record with a numeric id, provider name and street address.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses

data class BadersuitePool(
    val id: Long,
    val providerName: String,
    val street: String,
    val houseNo: String,
    val zip: String,
    val city: String
)
