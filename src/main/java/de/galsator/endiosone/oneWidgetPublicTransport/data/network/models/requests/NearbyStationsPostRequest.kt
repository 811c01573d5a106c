/*
 * Holds coordinates as strings, a search radius and a maximum result count.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests

data class NearbyStationsPostRequest(
    val latitude: String,
    val longitude: String,
    val radius: Int,
    val maxNumber: Int,
)
