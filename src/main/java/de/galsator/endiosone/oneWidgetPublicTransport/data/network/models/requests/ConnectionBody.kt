/*
 * Envelope that tags an optional, mutable connection request with CONNECTION.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests

data class ConnectionBody (
    val operation: String = "CONNECTION",
    var connectionPostRequest : ConnectionPostRequest? = null
)
