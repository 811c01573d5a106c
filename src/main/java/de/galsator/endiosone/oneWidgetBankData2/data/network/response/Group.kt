/*
 * Gson builds one response group from JSON, bundling its contracts with payment and payback bank
 * details; of those two, only payback details are declared nullable.
 */
package de.galsator.endiosone.oneWidgetBankData2.data.network.response

import com.google.gson.annotations.SerializedName

data class Group(
    @SerializedName("objectHash")
    val objectHash: String,
    @SerializedName("addressLabel")
    val addressLabel: String?,
    @SerializedName("contracts")
    val contracts: List<Contract>,
    @SerializedName("label")
    val label: String?,
    @SerializedName("paybackBankData")
    val paybackBankData: PaybackBankData?,
    @SerializedName("paymentBankData")
    val paymentBankData: PaymentBankData
)
