/*
 * Gson model of a server tariff; either field may arrive as null.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server

import com.google.gson.annotations.SerializedName

data class ServerTariff(
    @SerializedName("name")
    val name: String?,
    @SerializedName("objectHash")
    val objectHash: String?
)
