/*
 * Gson model of one contract in a group, with its tariff. Every field may be null.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server

import com.google.gson.annotations.SerializedName

data class ServerContract(
    @SerializedName("contractNumber")
    val contractNumber: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("objectHash")
    val objectHash: String?,
    @SerializedName("tariff")
    val tariff: ServerTariff?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("subtype")
    val subtype: String? = null
)
