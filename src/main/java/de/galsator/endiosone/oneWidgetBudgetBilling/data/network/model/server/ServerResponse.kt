/*
 * Gson model of the budget billing server reply: a customer number and its groups.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server

import com.google.gson.annotations.SerializedName
import de.galsator.endiosone.foundation.network.result.Emptyable

data class ServerResponse(
    @SerializedName("customerNumber")
    val customerNumber: String?,
    @SerializedName("groups")
    val groups: List<ServerGroup>?
): Emptyable {
    /**
     * Counts as empty when groups is null or has no entries.
     */
    override fun isEmpty(): Boolean = groups == null
            || groups.isEmpty()
}
