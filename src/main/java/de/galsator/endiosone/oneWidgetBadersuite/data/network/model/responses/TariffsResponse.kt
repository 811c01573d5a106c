/*
 * Models the tariffs reply and counts it as empty when no tariff has tickets left.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses

import de.galsator.endiosone.foundation.network.result.Emptyable

/**
 * Data class representing the response model received from the tariffs endpoint.
 *
 * @param collectPersonalData flag to determine if personal data should be collected.
 * @param tariffList the list of available tariffs.
 */
data class TariffsResponse(
    val collectPersonalData: Boolean,
    val tariffList: List<BadersuiteTariff>
): Emptyable {
    /**
     * Checks if the list of available tariffs is empty.
     *
     * @return true if the tariffs list is empty.
     */
    override fun isEmpty(): Boolean {
        // Starts true, so an empty tariff list counts as empty.
        var result = true
        with(tariffList) {
            if (isNotEmpty()) {
                for (tariff in this) {
                    // For tickets 0, -1, 3 the result goes true, true, then false and the loop
                    // stops; it stays true only when every count is zero or below.
                    result = tariff.availableTickets <= 0
                    if (!result) break
                }
            }
        }
        return result
    }
}
