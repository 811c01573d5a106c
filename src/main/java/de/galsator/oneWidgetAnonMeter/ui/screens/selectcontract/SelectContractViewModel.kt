/*
 * Builds the contract-selection screen from an addresses response and the widget configuration,
 * then routes a tapped contract to its next screen. The view state is computed once at
 * construction. contractSelected finds the contract by id, hands it and its address to the report
 * provider, and picks a navigation target. Navigation and error screens are sent as NavigateTo
 * events from viewModelScope. Per-meter routing is an extension that either returns directions or
 * shows an error and yields Unit.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.selectcontract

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
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeter
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterAddressesResponse
import de.galsator.oneWidgetAnonMeter.data.network.response.Contract
import de.galsator.oneWidgetAnonMeter.data.network.response.hasManualMeterType
import de.galsator.oneWidgetAnonMeter.data.network.response.hasOnlyUnknownMeterTypes
import de.galsator.oneWidgetAnonMeter.data.network.response.hasUnknownMeterType
import de.galsator.oneWidgetAnonMeter.data.network.response.icon
import de.galsator.oneWidgetAnonMeter.data.network.response.isEditable
import de.galsator.oneWidgetAnonMeter.data.network.response.isRestricted
import de.galsator.oneWidgetAnonMeter.data.network.response.isSingleType
import de.galsator.oneWidgetAnonMeter.ui.config.page.error.Error
import de.galsator.oneWidgetAnonMeter.ui.di.AnonMeterReportProvider
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseViewModel
import kotlinx.coroutines.launch

class SelectContractViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val response: AnonMeterAddressesResponse,
    private val analyticsHelper: AnalyticsHelper,
    private val reportProvider: AnonMeterReportProvider,
) : BaseViewModel<Void?>(application, widgetId, tileDataContainer) {

    private val metersConfigValues
        get() = widgetConfigValues?.meters

    private val contextSwitchConfigValues
        get() = widgetConfigValues?.contextSwitch

    init {
        // Runs once per ViewModel instance, so a ViewModel that is kept alive by its owner does
        // not repeat the screen-view event.
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, ANALYTICS_SCREEN_NAME)
    }

    /**
     * Built once during construction, so later config changes are not reflected. Contracts with a
     * null id are dropped by mapNotNull and can never be selected. For example, street "Main St",
     * number "5", zip "12345" and city "Town" give the headline "Main St 5, 12345 Town".
     */
    val viewState = SelectContractViewState(
        title = metersConfigValues?.metersHeadline,
        subtitle = metersConfigValues?.metersDescription,
        contextSwitchViewState = ContextSwitchViewState(
            initialLabel = contextSwitchConfigValues?.labelContextSwitch.orEmpty(),
            contextSelectionTitle = contextSwitchConfigValues?.contextSelectionTitle.orEmpty(),
            mock = widgetConfigValues?.mock == true,
            visible = contextSwitchConfigValues?.showContextSwitch == true,
        ),
        addresses = response.addresses.map { address ->
            AddressViewState(
                title = "${address.street} ${address.number}, ${address.zipCode} ${address.city}",
                contracts = address.contracts.mapNotNull { contract ->
                    contract.id?.let { id ->
                        ContractViewState(
                            id = id,
                            icon = contract.icon,
                            title = contract.tariff?.name,
                            subtitle = contract.getSubtitle(metersConfigValues?.showContractNumber == true),
                        )
                    }
                }
            )
        }
    )

    /**
     * Both targets are created once and reused by getDirections for every meter.
     */
    private val manualInputDirections = SelectContractFragmentDirections.selectContractToManualEntering(null, false)
    private val scanInputDirections = SelectContractFragmentDirections.selectContractToScanView()


    fun contractSelected(contractId: String) {
        // The loop never stops early. A contract id that appears under several addresses is
        // handled once per address. An unknown id does nothing. onAddressChosen always runs after
        // the contract has been handled, even when an error screen was chosen.
        response.addresses.forEach { address ->

            val contract = address.contracts.firstOrNull { it.id == contractId }
            contract?.let {
                handleContractSelection(it)
                reportProvider.onAddressChosen(address)
            }
        }
    }

    private fun handleContractSelection(contract: Contract) {
        val isEditable = contract.isEditable()

        if (isEditable) {
            // The report provider receives the contract and the skip-plausibility flag before any
            // navigation is sent. A null flag counts as false.
            reportProvider.onContractSelected(contract)
            reportProvider.onSkipPlausibilityReceived(response.skipPlausibilityCheckAllowed == true)

            // With more than one meter the user picks a meter. With exactly one, getDirections
            // decides. The as? cast turns its Unit result, which means an error was already shown,
            // into null, so no second navigation is sent. With zero meters nothing navigates.
            val directions = when {
                contract.meters.size > 1 -> {
                    SelectContractFragmentDirections.selectContractToSelectMeter()
                }

                contract.meters.size == 1 -> {
                    contract.meters.firstOrNull()?.getDirections() as? NavDirections
                }

                else -> null
            }
            directions?.let {
                viewModelScope.launch {
                    _localViewEvents.send(StatefulViewModel.ViewEvent.NavigateTo(it))
                }
            }
            // Both events are tracked for every editable contract, even when no navigation
            // happened.
            analyticsHelper.trackEvent(EventType.OBJECT_TYPE_SELECTED, ANALYTICS_CONTEXT_NAME_CONTRACT_TYPE, contract.label)
            analyticsHelper.trackEvent(EventType.OBJECT_TYPE_SELECTED, ANALYTICS_CONTEXT_NAME_TARIFF, contract.tariff?.name)
        } else if (contract.isRestricted()) {
            showRestrictedError()
        } else if (contract.hasOnlyUnknownMeterTypes) {
            showUnknownError()
        }
    }


    private fun showRestrictedError() {
        val error = widgetConfigValues?.error?.restrictedErrorConfig
        showError(errorConfig = error)
    }

    private fun showUnknownError() {
        val error = widgetConfigValues?.error?.unknownObisErrorConfig
        showError(errorConfig = error)
    }


    private fun showError(errorConfig: Error.ErrorConfig?) {
        // A missing error config means no screen is shown and the tap is silently ignored.
        errorConfig?.let {
            viewModelScope.launch {
                val directions = SelectContractFragmentDirections.selectContractToError(it, true)
                _localViewEvents.send(StatefulViewModel.ViewEvent.NavigateTo(directions))
            }
        }
    }

    // Returns the navigation target for the meter, or Unit after an error has been shown
    private fun AnonMeter?.getDirections() = when {
        // The checks run in order. A null or unknown-type meter fails first. A manual type goes to
        // manual entry unless restricted. For example, a single-type meter that is not restricted
        // and has an invalid license key also goes to manual entry.
        this == null -> showUnknownError()
        this.hasUnknownMeterType -> showUnknownError()
        this.hasManualMeterType -> {
            if (this.isRestricted()) showRestrictedError()
            else manualInputDirections
        }

        isSingleType() -> {

            if (this.isRestricted()) {
                showRestrictedError()
            } else {
                // The license state is read from the report provider each time a meter is chosen,
                // not when the screen is created.
                if (reportProvider.meterReportState.isLicenseKeyValid) scanInputDirections
                else manualInputDirections
            }
        }

        // Fallback for unexpected interface type
        else -> showUnknownError()
    }

    /**
     * These names are passed as the screen and context labels of the analytics events above.
     */
    private companion object {

        @Deprecated("Tobe removed and revised")
        const val ANALYTICS_SCREEN_NAME = "Auswahl: Vertrag"

        @Deprecated("Tobe removed and revised")
        const val ANALYTICS_CONTEXT_NAME_CONTRACT_TYPE = "Versorgungsart"

        @Deprecated("Tobe removed and revised")
        const val ANALYTICS_CONTEXT_NAME_TARIFF = "Tarif"

    }
}
