/*
 * Gson envelope for the PublicTransports payload, null when the reply lacks it.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import com.google.gson.annotations.SerializedName

data class TransportData(
    @SerializedName("PublicTransports")
    val publicTransports: PublicTransportGraphQL? = null,
)
