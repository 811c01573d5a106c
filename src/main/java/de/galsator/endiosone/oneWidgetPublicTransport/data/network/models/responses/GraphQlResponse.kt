/*
 * Gson-mapped root of a GraphQL reply, reported as empty whenever the nested select list is
 * missing or has no items.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.network.result.Emptyable

data class GraphQlResponse(
	@SerializedName("data")
	val data: TransportData? = null
) : Emptyable {
	override fun isEmpty(): Boolean = data?.publicTransports?.select.isNullOrEmpty()
}
