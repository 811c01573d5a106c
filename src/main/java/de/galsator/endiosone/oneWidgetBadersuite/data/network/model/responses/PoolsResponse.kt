package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses

import de.galsator.endiosone.foundation.network.result.Emptyable

/**
 * Data class representing the response model received from the pools endpoint.
 *
 * @param poolLocationList the list of fetched pool locations.
 */
data class PoolsResponse(
    val poolLocationList: List<BadersuitePool>
) : Emptyable {
    /**
     * Checks if the list of fetched pool locations is empty.
     *
     * @return true if the pool locations list is empty.
     */
    override fun isEmpty(): Boolean = poolLocationList.isEmpty()
}
