/*
 * Wraps a list of history entries in one response.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.data.network

data class GetHistoryResponse(
    val items: List<HistoryItemResponse>,
) {
    /**
     * Each entry keeps sales as a Double and points as a whole Int.
     */
    data class HistoryItemResponse(
        val bookingTime: Long,
        val locationName: String,
        val sales: Double,
        val points: Int,
    )
}
