/*
 * Gson fills payback bank details from JSON: flags for availability, direct debit and read-only
 * state, plus a nullable bank name, IBAN and account holder.
 */
package de.galsator.endiosone.oneWidgetBankData2.data.network.response

import com.google.gson.annotations.SerializedName

data class PaybackBankData(
    @SerializedName("available")
    val available: Boolean,
    @SerializedName("bankName")
    val bankName: String?,
    @SerializedName("directDebit")
    val directDebit: Boolean,
    @SerializedName("iban")
    val iban: String?,
    @SerializedName("readOnly")
    val readOnly: Boolean,
    @SerializedName("accountHolder")
    val accountHolder: AccountHolder?
)
