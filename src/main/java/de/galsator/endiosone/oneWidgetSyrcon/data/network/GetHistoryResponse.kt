/*
 * Envelope for the history call, pairing status and message with the GetHistoryData payload.
 */
package de.galsator.endiosone.oneWidgetSyrcon.data.network

data class GetHistoryResponse(
    val status: Int,
    val message: String,
    val data: GetHistoryData
)
