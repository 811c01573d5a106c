/*
 * Payment bank details mirror PaybackBankData field for field under the same JSON names; Group
 * declares this object non-null, while payback details may be null.
 */
package de.galsator.endiosone.oneWidgetBankData2.data.network.response

import com.google.gson.annotations.SerializedName

data class PaymentBankData(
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
