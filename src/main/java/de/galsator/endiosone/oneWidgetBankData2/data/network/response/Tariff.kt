/*
 * The tariff of a contract as Gson decodes it; only its name is read.
 */
package de.galsator.endiosone.oneWidgetBankData2.data.network.response

import com.google.gson.annotations.SerializedName

data class Tariff(
    @SerializedName("name")
    val name: String?
)
