/*
 * Sends one IBAN edit to the customer repository and turns its outcome into a single navigation
 * event for the fragment. The request runs on the IO dispatcher and its result is mapped to a
 * State. That State is then handed to getResult, which chooses the destination. A success also
 * records an analytics conversion event labelled by isOldIbanEmpty, so the caller must set that
 * flag before calling saveEditedIban.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.ibanupdating

import android.app.Application

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetBankData2.data.network.response.BankDataEditResponse
import de.galsator.endiosone.oneWidgetBankData2.domain.models.BankDataEditModel
import de.galsator.endiosone.oneWidgetBankData2.domain.models.GroupModel
import de.galsator.endiosone.oneWidgetBankData2.domain.repository.CustomerRepository
import de.galsator.endiosone.oneWidgetBankData2.presentation.config.BankConfigValues
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models.TypesItemListModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IbanUpdatingViewModel(
    application: Application,
    private val repository: CustomerRepository,
    private val analyticsHelper: AnalyticsHelper
) : StatefulViewModel<Boolean>(application) {

    /**
     * This chooses between the "Erstellt" and "Angepasst" analytics labels.
     */
    var isOldIbanEmpty = false

    fun saveEditedIban(
        bankConfigValues: BankConfigValues,
        iban: String,
        ibanType: TypesItemListModel,
        group: GroupModel,
        useIbanForBoth: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.editIbanBankData(
                bankConfigValues.mock,
                bankConfigValues.mockCase,
                getEditIbanBakDataModel(iban, ibanType, group, useIbanForBoth)
            )
                .mapToState {
                    BankDataEditResponse(it.message)
                }.let {
                    // The payback flag is true only when the edited type is PAYBACK_BANK_DATA. For
                    // example, a payment IBAN edit with useIbanForBoth true passes true and false.
                    getResult(it, useIbanForBoth, ibanType == TypesItemListModel.PAYBACK_BANK_DATA )
                }
        }
    }

    private fun getResult(
        state: State<BankDataEditResponse>,
        useIbanForBoth: Boolean,
        paybackUpdated: Boolean
    ) {
        val iAction: NavDirections

        // Every branch posts exactly one NavigateTo event. The failed screen's flag is true only
        // for NoConnectionError.
        when (state) {
            is State.Success -> {
                analyticsHelper.trackEvent(
                    EventType.CONVERSION_SUCCESS,
                    "Bankdaten angepasst",
                    getEditType()
                )
                iAction =
                    IbanUpdatingFragmentDirections.actionIbanUpdatingToUpdated(
                        useIbanForBoth,
                        paybackUpdated
                    )
                // postValue is used because this runs on an IO dispatcher thread, not the main
                // thread.
                ViewEvent.NavigateTo(iAction).also { localViewEvents.postValue(it) }
            }
            is State.NetworkError -> {
                iAction =
                    IbanUpdatingFragmentDirections.actionIbanUpdatingToIbanFailed(false)

                ViewEvent.NavigateTo(iAction).also { localViewEvents.postValue(it) }
            }
            is State.NoConnectionError -> {
                iAction =
                    IbanUpdatingFragmentDirections.actionIbanUpdatingToIbanFailed(true)

                ViewEvent.NavigateTo(iAction).also { localViewEvents.postValue(it) }
            }
            else -> {
                // Any other state, such as one that is neither a success nor a known error, leads
                // to the same failure screen as a network error.
                iAction =
                    IbanUpdatingFragmentDirections.actionIbanUpdatingToIbanFailed(false)

                ViewEvent.NavigateTo(iAction).also { localViewEvents.postValue(it) }
            }
        }
    }

    private fun getEditIbanBakDataModel(
        iban: String,
        ibanType: TypesItemListModel,
        selectedGroup: GroupModel,
        useIbanForBoth: Boolean
    ): BankDataEditModel {
        // The group hash falls back to an empty string when it is null. The payback agreement is
        // null when the group has no payback bank data, while the payment bank data is always
        // read. The IBAN type is sent as the enum's string form.
        return BankDataEditModel(
            objectHash = selectedGroup.objectHash.orEmpty(),
            iban = iban,
            ibanType = ibanType.toString(),
            paymentAccountHolder = selectedGroup.paymentAccountHolder,
            paybackAccountHolder = selectedGroup.paybackAccountHolder,
            useIbanForBoth = useIbanForBoth,
            paymentDirectDebit = selectedGroup.paymentBankData.directDebit,
            paybackDirectDebit = selectedGroup.paybackBankData?.directDebit,
        )
    }

    private fun getEditType(): String {
        // If the account had no old IBAN, a successful save is tracked as created; otherwise it is
        // tracked as changed.
        return if (isOldIbanEmpty) "Erstellt" else "Angepasst"
    }
}
