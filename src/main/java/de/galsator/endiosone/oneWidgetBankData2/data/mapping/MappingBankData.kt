/*
 * Converts the customer bank-data response into domain models by walking down the tree. The path
 * runs from customer to groups, then to contracts with their tariffs, then to payment and payback
 * bank data, account holders and addresses. Nullable response strings become empty strings, so the
 * models never hold null for those fields. A missing address becomes AddressModel.createEmpty().
 */
package de.galsator.endiosone.oneWidgetBankData2.data.mapping

import de.galsator.endiosone.oneWidgetBankData2.data.network.response.AccountHolder
import de.galsator.endiosone.oneWidgetBankData2.data.network.response.AccountHolderAddress
import de.galsator.endiosone.oneWidgetBankData2.data.network.response.Contract
import de.galsator.endiosone.oneWidgetBankData2.data.network.response.CustomerResponse
import de.galsator.endiosone.oneWidgetBankData2.data.network.response.Group
import de.galsator.endiosone.oneWidgetBankData2.data.network.response.PaybackBankData
import de.galsator.endiosone.oneWidgetBankData2.data.network.response.PaymentBankData
import de.galsator.endiosone.oneWidgetBankData2.data.network.response.Tariff
import de.galsator.endiosone.oneWidgetBankData2.domain.models.AccountHolderModel
import de.galsator.endiosone.oneWidgetBankData2.domain.models.AddressModel
import de.galsator.endiosone.oneWidgetBankData2.domain.models.ContractModel
import de.galsator.endiosone.oneWidgetBankData2.domain.models.CustomerModel
import de.galsator.endiosone.oneWidgetBankData2.domain.models.GroupModel
import de.galsator.endiosone.oneWidgetBankData2.domain.models.PaybackBankDataModel
import de.galsator.endiosone.oneWidgetBankData2.domain.models.PaymentBankDataModel
import de.galsator.endiosone.oneWidgetBankData2.domain.models.TariffModel
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.iban.util.FormFieldHelpers

// MAPPING CONTRACT DATA RESPONSE TO DOMAIN MODEL

fun CustomerResponse.mapToModel(): CustomerModel {
  // A null customerNumber becomes an empty string. Every group is mapped in its original order.
  return CustomerModel(
    customerNumber = this.customerNumber.orEmpty(),
    groups = this.groups.map { it.mapToModel() }
  )
}

fun Group.mapToModel(): GroupModel {
  // A missing payback section stays null. The payment section is always mapped.
  return GroupModel(
    objectHash = this.objectHash,
    addressLabel = this.addressLabel.orEmpty(),
    contracts = this.contracts.map { it.mapToModel() },
    label = this.label,
    paybackBankData = this.paybackBankData?.mapToShortModel(),
    paymentBankData = this.paymentBankData.mapToShortModel()
  )
}

fun Contract.mapToModel(): ContractModel {
  return ContractModel(
    contractNumber = this.contractNumber,
    id = this.id,
    label = this.label,
    tariff = this.tariff.mapToShortModel(),
    type = this.type
  )
}

/**
 * The payback and payment mappers are identical copies. A missing account holder stays null
 * instead of becoming an empty holder.
 */
fun PaybackBankData.mapToShortModel(): PaybackBankDataModel {
  return PaybackBankDataModel(
    available = this.available,
    bankName = this.bankName,
    directDebit = this.directDebit,
    iban = this.iban,
    readOnly = this.readOnly,
    accountHolder = this.accountHolder?.mapToAccountHolderModel()
  )
}

fun PaymentBankData.mapToShortModel(): PaymentBankDataModel {
  return PaymentBankDataModel(
    available = this.available,
    bankName = this.bankName,
    directDebit = this.directDebit,
    iban = this.iban,
    readOnly = this.readOnly,
    accountHolder = this.accountHolder?.mapToAccountHolderModel()
  )
}

fun Tariff.mapToShortModel(): TariffModel {
  // Only the tariff name is kept; no other tariff field reaches the domain model.
  return TariffModel(
    name = this.name
  )
}

fun AccountHolder.mapToAccountHolderModel(): AccountHolderModel {
  // Names default to empty strings. A missing address becomes an empty AddressModel, so later
  // mapping back to a request can call address.mapToRequest() without a null check.
  return AccountHolderModel(
    visible = this.visible,
    readOnly = this.readOnly,
    firstName = this.firstName.orEmpty(),
    lastName = this.lastName.orEmpty(),
    address = this.address?.mapToAddressModel() ?: AddressModel.createEmpty(),
    accountHolderFields = this.accountHolderFields.let { FormFieldHelpers.accountHolderToModel(it) }
  )
}

fun AccountHolderAddress.mapToAddressModel(): AddressModel {
  // Every null part of the address becomes an empty string.
  return AddressModel(
    street = this.street.orEmpty(),
    houseNumber = this.houseNumber.orEmpty(),
    postalCode = this.postalCode.orEmpty(),
    city = this.city.orEmpty()
  )
}
