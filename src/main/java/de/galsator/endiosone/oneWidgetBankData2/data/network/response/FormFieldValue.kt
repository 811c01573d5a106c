/*
 * Gson maps a JSON object's "key" and "value" strings here; either may be null.
 */
package de.galsator.endiosone.oneWidgetBankData2.data.network.response

import com.google.gson.annotations.SerializedName

data class FormFieldValue(
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: String?
)
