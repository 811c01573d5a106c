/*
 * Pairs an object hash with optional payment and payback bank data.
 */
package de.galsator.endiosone.oneWidgetBankData2.data.network.request

data class BankDataEditRequest(
    val objectHash: String,
    val paymentBankData: BankDataRequest?,
    val paybackBankData: BankDataRequest?,
)
