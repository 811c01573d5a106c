/*
 * Builds the screen state that lists each address with its contracts, and turns a tapped contract
 * into either a navigation event or an error screen. The init block records a screen view and maps
 * the address list once into a fixed view state. contractSelected later finds the tapped contract
 * in that same list by id, and handleContractSelection chooses the destination from the contract's
 * flags and meter count. Navigation is sent through _localViewEvents from viewModelScope, and
 * labels and flags come from widgetConfigValues.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.selectcontract

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.css.selectcontract.viewstates.AddressViewState
import de.galsator.endiosone.foundation.css.selectcontract.viewstates.ContextSwitchViewState
import de.galsator.endiosone.foundation.css.selectcontract.viewstates.ContractViewState
import de.galsator.endiosone.foundation.css.selectcontract.viewstates.SelectContractViewState
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetCssMeter.data.network.response.Address
import de.galsator.oneWidgetCssMeter.data.network.response.Contract
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeter
import de.galsator.oneWidgetCssMeter.data.network.response.hasOnlyUnknownMeterTypes
import de.galsator.oneWidgetCssMeter.data.network.response.icon
import de.galsator.oneWidgetCssMeter.data.network.response.isEditable
import de.galsator.oneWidgetCssMeter.data.network.response.isRestricted
import de.galsator.oneWidgetCssMeter.data.network.response.showReadingReasons
import de.galsator.oneWidgetCssMeter.ui.config.page.error.Error
import de.galsator.oneWidgetCssMeter.ui.di.CssMeterReportProvider
import de.galsator.oneWidgetCssMeter.ui.screens.BaseViewModel
import kotlinx.coroutines.launch

class SelectContractViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val addresses: List<Address>,
    private val analyticsHelper: AnalyticsHelper,
    private val reportProvider: CssMeterReportProvider
) : BaseViewModel<Void>(
    application,
    widgetId,
    tileDataContainer
) {

    /**
     * Assigned once in init from the addresses and the config present at construction, and never
     * rebuilt afterwards.
     */
    val viewState: SelectContractViewState

    init {
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, ANALYTICS_SCREEN_NAME)

        // When the context-switch config is absent, both texts become empty strings and both flags
        // become false, because each flag is compared with true.
        viewState = SelectContractViewState(
            title = metersConfigValues?.metersHeadline,
            subtitle = metersConfigValues?.metersDescription,
            contextSwitchViewState = ContextSwitchViewState(
                initialLabel = contextSwitchConfigValues?.labelContextSwitch ?: "",
                contextSelectionTitle = contextSwitchConfigValues?.contextSelectionTitle ?: "",
                mock = widgetConfigValues?.mock == true,
                visible = contextSwitchConfigValues?.showContextSwitch == true
            ),
            addresses = addresses.map {
                AddressViewState(
                    title = with(it) { "$street $number, $zipCode $city" },
                    // contracts without an id are left out
                    contracts = it.contracts.mapNotNull { contract ->
                        contract.id?.let {
                            ContractViewState(
                                id = it,
                                icon = contract.icon,
                                title = contract.tariff?.name,
                                subtitle = contract.getSubtitle(metersConfigValues?.showContractNumber == true)
                            )
                        }
                    }
                )
            }
        )
    }

    /**
     * Searches all addresses in order and takes the first contract whose id matches, so with
     * duplicate ids the earliest one wins; an unknown id does nothing.
     */
    fun contractSelected(contractId: String) {
        addresses.flatMap { it.contracts }.firstOrNull { it.id == contractId }?.let {
            handleContractSelection(it)
        }
    }

    /**
     * Checks run in a fixed order: editable first, then restricted, then only-unknown meter types.
     * A contract matching none of them produces no event and no error.
     */
    private fun handleContractSelection(contract: Contract) {
        if (contract.isEditable()) {
            reportProvider.onContractSelected(contract)
            // Exactly one meter skips the meter selection screen; zero or several meters go to it,
            // for example two meters lead to selectContractToSelectMeter.
            val directions = if (contract.meters.size == 1) {
                getDirections(contract.meters.firstOrNull())
            } else {
                SelectContractFragmentDirections.selectContractToSelectMeter()
            }
            // send suspends, so it runs in a coroutine; the analytics calls below do not wait for
            // it.
            viewModelScope.launch { _localViewEvents.send(StatefulViewModel.ViewEvent.NavigateTo(directions)) }
            analyticsHelper.trackEvent(EventType.OBJECT_TYPE_SELECTED, ANALYTICS_CONTEXT_NAME_CONTRACT_TYPE, contract.label)
            analyticsHelper.trackEvent(EventType.OBJECT_TYPE_SELECTED, ANALYTICS_CONTEXT_NAME_TARIFF, contract.tariff?.name)
        } else if (contract.isRestricted()) {
            showError(widgetConfigValues?.error?.restrictedErrorConfig)
        } else if (contract.hasOnlyUnknownMeterTypes) {
            showError(widgetConfigValues?.error?.unknownObisErrorConfig)
        }
    }

    /**
     * A null error config shows nothing. Otherwise the error screen is opened with that config and
     * true.
     */
    private fun showError(errorConfig: Error.ErrorConfig?) {
        errorConfig?.run {
            viewModelScope.launch {
                _localViewEvents.send(
                    StatefulViewModel.ViewEvent.NavigateTo(
                        SelectContractFragmentDirections.selectContractToError(this@run, true)
                    )
                )
            }
        }
    }

    /**
     * A null meter, or one whose showReadingReasons is not true, leads to the tutorial.
     */
    private fun getDirections(meter: CssMeter?): NavDirections = when {
        meter?.showReadingReasons == true -> SelectContractFragmentDirections.selectContractToReadingReason(false)
        else -> tutorialDirection
    }

    /**
     * Initialised after the init block, which is fine only because init never calls getDirections.
     */
    private val tutorialDirection: NavDirections = SelectContractFragmentDirections.selectContractToTutorial()
    /**
     * Custom getters, so each access reads widgetConfigValues again instead of keeping a copy.
     */
    private val metersConfigValues get() = widgetConfigValues?.meters
    private val contextSwitchConfigValues get() = widgetConfigValues?.contextSwitch

    /**
     * Fixed names sent to analyticsHelper for the screen view and for the contract type and tariff
     * events.
     */
    private companion object {
        const val ANALYTICS_SCREEN_NAME = "Auswahl: Vertrag"
        const val ANALYTICS_CONTEXT_NAME_CONTRACT_TYPE = "Versorgungsart"
        const val ANALYTICS_CONTEXT_NAME_TARIFF = "Tarif"
    }
}
