/*
 * Builds the four-entry list for the contract screen from one GroupModel and publishes it through
 * LiveData. refreshData rebuilds the entries in a fixed order: contracts, address, payment bank
 * and payback bank, each tagged with its TypesItemListModel. Null bank names and IBANs become
 * empty strings, which the payment view holder treats as absent through isNotBlank.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBankData2.domain.models.GroupModel
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models.ContractListModel
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models.TypesItemListModel

internal class ContractViewModel(
    application: Application,
) : StatefulViewModel<ContractListModel>(application) {
    /**
     * This one list is reused across refreshes; LiveData gets a copy of it, so observers keep the
     * list they were given when the next refreshData clears and refills this one.
     */
    private val data: MutableList<ContractListModel> = mutableListOf()
    private val arrayContractListModel = MutableLiveData<List<ContractListModel>>()

    val arrayContractList: LiveData<List<ContractListModel>>
        get() = arrayContractListModel

    fun refreshData(groupModel: GroupModel) =
        with(this.data) {
            clear()
            add(groupModel.getListContracts())
            add(groupModel.getListAddress())
            add(groupModel.getListPaymentBankData())
            add(groupModel.getListPaybackBankData())
            // postValue delivers on the main thread later, so refreshData may be called from a
            // background thread. If several posts arrive before delivery, only the last one
            // reaches observers.
            arrayContractListModel.postValue(toList())
        }

    private fun GroupModel.getListContracts() =
        ContractListModel(
            type = TypesItemListModel.CONTRACT,
            contractList = this.contracts,
        )

    private fun GroupModel.getListAddress() =
        ContractListModel(
            type = TypesItemListModel.ADDRESS,
            address = this.addressLabel,
        )

    /**
     * A null bankName or iban becomes an empty string. A missing name then hides the bank-name
     * row, and a missing IBAN hides the IBAN row.
     */
    private fun GroupModel.getListPaymentBankData() =
        ContractListModel(
            type = TypesItemListModel.PAYMENT_BANK_DATA,
            namePaymentBank = this.paymentBankData.bankName ?: "",
            ibanPaymentBank = this.paymentBankData.iban ?: "",
            paymentBankReadOnly = this.paymentBankData.readOnly,
            paymentBankAvailable = this.paymentBankData.available,
        )

    /**
     * paybackBankData may be null. In that case the entry has an empty name and IBAN and is
     * read-only and unavailable. The payment bank's readOnly and available flags are also copied
     * onto this entry.
     */
    private fun GroupModel.getListPaybackBankData() =
        ContractListModel(
            type = TypesItemListModel.PAYBACK_BANK_DATA,
            namePaybackBank = paybackBankData?.bankName ?: "",
            ibanPaybackBank = paybackBankData?.iban ?: "",
            paymentBackReadOnly = paybackBankData?.readOnly ?: true,
            paymentBackAvailable = paybackBankData?.available ?: false,
            paymentBankReadOnly = this.paymentBankData.readOnly,
            paymentBankAvailable = this.paymentBankData.available,
        )
}
