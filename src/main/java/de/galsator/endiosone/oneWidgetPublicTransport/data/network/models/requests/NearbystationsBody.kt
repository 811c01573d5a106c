/*
 * Pairs a fixed operation tag with a nearby-stations request that can be set later.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests

data class NearbystationsBody(
    val operation: String = "NEARBY_STATION",
    var nearbyStationsPostRequest: NearbyStationsPostRequest? = null,
)
