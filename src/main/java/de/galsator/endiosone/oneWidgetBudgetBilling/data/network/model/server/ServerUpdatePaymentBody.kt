/*
 * Gson request body for a payment change, serialized under the annotated JSON keys rather than the
 * Kotlin property names.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server

import com.google.gson.annotations.SerializedName

data class ServerUpdatePaymentBody(
    @SerializedName("objectHash")
    val groupObjectHash: String,
    @SerializedName("oldPaymentValue")
    val oldPayment: String,
    @SerializedName("newPaymentValue")
    val newPayment: String
)
