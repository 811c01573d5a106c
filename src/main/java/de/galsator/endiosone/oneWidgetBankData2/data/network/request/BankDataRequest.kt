/*
 * Describes one bank account, where every field has a default: empty strings, no direct debit and
 * no account holder.
 */
package de.galsator.endiosone.oneWidgetBankData2.data.network.request

data class BankDataRequest(
    val bic: String = "",
    val bankName: String = "",
    val directDebit: Boolean = false,
    val iban: String = "",
    val accountHolder: AccountHolderRequest? = null
)
