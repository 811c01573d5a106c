/*
 * Envelope for the balance call, pairing status and message with the GetBalanceData payload.
 */
package de.galsator.endiosone.oneWidgetSyrcon.data.network

data class GetBalanceResponse(
    val status: Int,
    val message: String,
    val data: GetBalanceData
)
