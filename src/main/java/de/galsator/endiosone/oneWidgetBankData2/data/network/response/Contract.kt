/*
 * Describes one contract decoded by Gson, with its tariff nested as a Tariff object.
 */
package de.galsator.endiosone.oneWidgetBankData2.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Only id and tariff are declared non-null; the other fields may be null.
 */
data class Contract(
        @SerializedName("contractNumber")
        val contractNumber: String? = "",
        @SerializedName("id")
        val id: String,
        @SerializedName("label")
        val label: String?,
        @SerializedName("tariff")
        val tariff: Tariff,
        @SerializedName("type")
        val type: String?)
