/*
 * Gson model of a budget billing group. It holds the group's contracts, the current payment, the
 * limits for raising or lowering that payment, key dates and the nested plan.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server

import com.google.gson.annotations.SerializedName

/**
 * Only currentPayment is non-null. Every other field may be missing, so callers must check them
 * before use.
 */
data class ServerGroup(
    @SerializedName("contracts")
    val contracts: List<ServerContract>?,
    @SerializedName("currentPayment")
    val currentPayment: Float,
    @SerializedName("id")
    val id: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("maxDecrease")
    val maxDecrease: Float?,
    @SerializedName("maxIncrease")
    val maxIncrease: Float?,
    @SerializedName("minDecrease")
    val minDecrease: Float?,
    @SerializedName("minIncrease")
    val minIncrease: Float?,
    @SerializedName("nextPaymentDate")
    val nextPaymentDate: Long?,
    @SerializedName("objectHash")
    val objectHash: String?,
    @SerializedName("possibleDateOfAdjustment")
    val possibleDateOfAdjustment: Long?,
    @SerializedName("readOnly")
    val readOnly: Boolean?,
    @SerializedName("plan")
    val plan: Plan?
)
