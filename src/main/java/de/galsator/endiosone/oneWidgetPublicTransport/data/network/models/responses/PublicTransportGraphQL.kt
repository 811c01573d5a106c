/*
 * Gson wrapper for the GraphQL select field, a nullable list of SelectItem results.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import com.google.gson.annotations.SerializedName

data class PublicTransportGraphQL(
	@SerializedName("select")
	val select: List<SelectItem>? = null
)
