/*
 * Gson fills this reply model from JSON by the SerializedName keys. Of its fields, only errors is
 * nullable, and it defaults to null.
 */
package de.galsator.endiosone.oneWidgetSimplyX.data.models.login

import com.google.gson.annotations.SerializedName

data class SimplyXLoginResponse(
    @SerializedName(value = "success")
    val success: Boolean,
    @SerializedName(value = "errors")
    val errors: String? = null,
    @SerializedName(value = "customerNumber")
    val customerNumber: String,
)
