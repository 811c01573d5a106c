/*
 * Holds one adapter row. Its type says which fields count, and any field left unset defaults to an
 * empty string, an empty list or false.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models

import de.galsator.endiosone.oneWidgetBankData2.domain.models.ContractModel

data class ContractListModel(
    val type: TypesItemListModel,
    val contractList: List<ContractModel> = listOf(),
    val address: String = "",
    val namePaymentBank: String = "",
    val ibanPaymentBank: String = "",
    val paymentBankReadOnly: Boolean = false,
    val paymentBankAvailable: Boolean = false,
    val namePaybackBank: String = "",
    val ibanPaybackBank: String = "",
    val paymentBackReadOnly: Boolean = false,
    val paymentBackAvailable: Boolean = false
)
