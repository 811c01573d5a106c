/*
 * Turns an edited bank-data form model into the request body for the edit call. The model's
 * ibanType picks which sections are filled: payment, payback, or both when useIbanForBoth is set.
 * Account holders and their addresses are converted by the helper mappers below. Empty or absent
 * values are replaced with defaults where the request needs them.
 */
package de.galsator.endiosone.oneWidgetBankData2.data.mapping

import de.galsator.endiosone.oneWidgetBankData2.data.network.request.AccountHolderRequest
import de.galsator.endiosone.oneWidgetBankData2.data.network.request.AddressRequest
import de.galsator.endiosone.oneWidgetBankData2.data.network.request.BankDataEditRequest
import de.galsator.endiosone.oneWidgetBankData2.data.network.request.BankDataRequest
import de.galsator.endiosone.oneWidgetBankData2.domain.models.AccountHolderModel
import de.galsator.endiosone.oneWidgetBankData2.domain.models.AddressModel
import de.galsator.endiosone.oneWidgetBankData2.domain.models.BankDataEditModel
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models.TypesItemListModel

fun BankDataEditModel.mapToRequest(): BankDataEditRequest {
  return BankDataEditRequest(
    objectHash = this.objectHash,
    paymentBankData = if (this.isPaymentBankData) {
      BankDataRequest(
        iban = if (this.isPaymentBankData) this.iban ?: "" else "",
        directDebit = this.paymentDirectDebit,
        accountHolder = this.paymentAccountHolder?.mapToRequest()
      )
    } else {
      null
    },
    // payback data is also sent when the same IBAN is used for both
    paybackBankData = if (this.isPaybackBankData || this.useIbanForBoth == true) {
      BankDataRequest(
        iban = this.iban,
        directDebit = this.paybackDirectDebit == true,
        accountHolder = this.paybackAccountHolder?.mapToRequest()
      )
    } else {
      null
    }
  )
}

/**
 * Matches only when ibanType holds exactly the string form of the TypesItemListModel constant. Any
 * other text leaves both flags false.
 */
private val BankDataEditModel.isPaymentBankData: Boolean
  get() = (ibanType == TypesItemListModel.PAYMENT_BANK_DATA.toString())

private val BankDataEditModel.isPaybackBankData: Boolean
  get() = (ibanType == TypesItemListModel.PAYBACK_BANK_DATA.toString())

/**
 * Copies the holder field for field, so a holder read from the response can be sent back
 * unchanged.
 */
fun AccountHolderModel.mapToRequest(): AccountHolderRequest {
  return AccountHolderRequest(
    visible = this.visible,
    readOnly = this.readOnly,
    firstName = this.firstName,
    lastName = this.lastName,
    address = this.address.mapToRequest(),
    accountHolderFields = this.accountHolderFields
  )
}

fun AddressModel.mapToRequest(): AddressRequest {
  return AddressRequest(
    street = this.street,
    houseNumber = this.houseNumber,
    postalCode = this.postalCode,
    city = this.city
  )
}
