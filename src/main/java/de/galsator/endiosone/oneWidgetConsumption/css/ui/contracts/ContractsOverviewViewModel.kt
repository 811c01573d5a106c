/*
 * Lists the connected account's CSS contracts grouped by delivery address and turns a chosen
 * contract into navigation to the meters overview. The session view model is the single source:
 * the address list, the screen config values and the selected contract all come from or go to it.
 * The view state is built once at construction from the address list present at that moment.
 * Selection stores the contract id and number in the session, then emits a navigation event
 * through the view event channel.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.contracts

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.css.selectcontract.viewstates.AddressViewState
import de.galsator.endiosone.foundation.css.selectcontract.viewstates.ContextSwitchViewState
import de.galsator.endiosone.foundation.css.selectcontract.viewstates.ContractViewState
import de.galsator.endiosone.foundation.css.selectcontract.viewstates.SelectContractViewState
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ConsumptionCssContract
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.contracts.model.getTypeDrawableId
import de.galsator.endiosone.oneWidgetConsumption.css.ui.contracts.model.ContractOverviewScreenConfigsValues
import kotlinx.coroutines.launch

/**
 * A null session view model leaves every derived value empty or defaulted, and selection then has
 * no effect.
 */
class ContractsOverviewViewModel(
    app: Application,
    private val sessionViewModel: SessionViewModel?,
) : StatefulViewModel<Void>(app) {

    /**
     * All [ConsumptionCssContract]s of the connected account.
     */
    private val contracts by lazy { sessionViewModel?.getDeliverListLiveData()?.value?.flatMap { it.contracts } }

    /**
     * Some CSS backend UI settings
     */
    private val contractsScreenConfigsValues by lazy { sessionViewModel?.cssConfigValues?.contractOverviewScreenConfigsValues }

    /**
     * Interaction between UI and View Model is done via this property
     */
    val viewState = SelectContractViewState(
        title = contractsScreenConfigsValues?.headline,
        subtitle = contractsScreenConfigsValues?.description,
        contextSwitchViewState = ContextSwitchViewState(
            initialLabel = sessionViewModel?.cssConfigValues?.consumptionOverviewScreenConfig?.labelContextSwitch
                ?: "",
            contextSelectionTitle = sessionViewModel?.cssConfigValues?.consumptionOverviewScreenConfig?.contextSelectionTitle
                ?: "",
            mock = sessionViewModel?.cssConfigValues?.mock ?: false,
            visible = sessionViewModel?.cssConfigValues?.consumptionOverviewScreenConfig?.showContextSwitch
                ?: false
        ),
        addresses = sessionViewModel?.getDeliverListLiveData()?.value?.map { address ->
            AddressViewState(
                title = address.displayAddress,
                contracts = address.contracts.mapNotNull { cssContract ->
                    cssContract.id?.let { contractId ->
                        ContractViewState(
                            id = contractId,
                            icon = cssContract.getTypeDrawableId(),
                            title = cssContract.label ?: "",
                            subtitle = cssContract.getTariffName() ?: "",
                            clickable = cssContract.isMetersAvailable()
                        )
                    }
                }
            )
        } ?: listOf()
    )

    /**
     * Runs after the viewState initializer above, because initializers and init blocks run in
     * declaration order, so the view state is already built when an automatic selection fires.
     */
    init {
        // For example, one address holding one contract auto-selects it, while two addresses with
        // one contract each give a size of 2 and wait for the user.
        if (isSingleContract()) {
            // If the only contract has a null id, nothing is selected and the screen shows no
            // contract entries.
            contracts?.firstOrNull()?.id?.let { contractSelected(contractId = it) }
        }
    }

    /**
     * @return true if the current account has only a single contract.
     */
    private fun isSingleContract(): Boolean {
        // Counts the lazily cached flattened list across all addresses, so later changes to the
        // live data do not change this result.
        return contracts?.size == 1
    }

    /**
     * Callback that should be called from the UI once a contractId has been selected by the user.
     */
    fun contractSelected(
        contractId: String,
    ) {
        println("contractSelected contractId: $contractId")
        // Searches the current live data value rather than the cached list, so a contract id that
        // is not found there is ignored.
        sessionViewModel?.let { sessionVM ->
            sessionVM.getDeliverListLiveData()?.value?.flatMap { it.contracts }?.find { it.id == contractId }?.let { contract ->
                sessionVM.selectedContractId = contractId
                // Both values are stored in the session before navigation is requested.
                sessionVM.selectedContractNumber = contract.contractNumber
                // The event is sent inside viewModelScope, so the send is tied to this view
                // model's lifecycle.
                viewModelScope.launch {
                    // The destination receives the tariff name, or an empty string, and whether
                    // the account has a single contract.
                    _localViewEvents.send(
                        StatefulViewModel.ViewEvent.NavigateTo(
                            navDirection = ContractsOverviewFragmentDirections.navToMetersOverviewFragment(
                                contract.getTariffName() ?: "", isSingleContract()
                            )
                        )
                    )
                }
            }
        }
    }
}
