/*
 * Decides where the get-readings screen navigates when it starts. getAddresses first asks the
 * report provider for a pending report. Otherwise it fetches the addresses from the repository,
 * maps the result to a navigation target and sends that target as a view event. The address
 * routing narrows the choice to a single contract and then a single meter, recording each forced
 * choice on the report provider before the meter checks pick a reason, error or tutorial screen.
 * Error routes read their config from the widget config values, and a missing config yields null,
 * so no navigation is sent.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.getreadings

import android.app.Application

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeter
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeterAddressesResponse
import de.galsator.oneWidgetCssMeter.data.network.response.hasUnknownMeterType
import de.galsator.oneWidgetCssMeter.data.network.response.isRestricted
import de.galsator.oneWidgetCssMeter.data.network.response.showReadingReasons
import de.galsator.oneWidgetCssMeter.domain.repository.network.CssMeterRepository
import de.galsator.oneWidgetCssMeter.domain.repository.network.ErrorCode
import de.galsator.oneWidgetCssMeter.ui.config.CssMeterConfigValues
import de.galsator.oneWidgetCssMeter.ui.di.CssMeterReportProvider
import de.galsator.oneWidgetCssMeter.ui.screens.BaseViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.login.LoginDirection

import kotlinx.coroutines.launch

class GetReadingsViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val repository: CssMeterRepository,
    private val reportProvider: CssMeterReportProvider,
) : BaseViewModel<CssMeterAddressesResponse>(application, widgetId, tileDataContainer) {

    /**
     * The work runs in viewModelScope, so it is cancelled together with the view model, and
     * callers see the outcome only as a NavigateTo event.
     */
    fun getAddresses() {
        viewModelScope.launch {
            // A loaded report takes priority: the user resumes the pending reading and no
            // addresses are requested.
            if (reportProvider.loadReport()) {
                _localViewEvents.send(
                    ViewEvent.NavigateTo(
                        GetReadingsFragmentDirections.toPendingReading(),
                    ),
                )
                return@launch
            }

            // Without widget config nothing is fetched and no event is sent.
            val configValues: CssMeterConfigValues = widgetConfigValues ?: return@launch
            println("configValues.mock: ${configValues.mock}")
            println("configValues.mockCase: ${configValues.mockCase}")
            val result: DomainResult<CssMeterAddressesResponse> =
                repository.getAddresses(
                    configValues.mock,
                    configValues.mockCase,
                )
            val directions: NavDirections? = result.mapToVmState { it }.let { state ->
                when (state) {
                    is VmState.Success -> {
                        // A null flag counts as false, so the plausibility check can be skipped
                        // only when the response explicitly allows it.
                        reportProvider.onSkipPlausibilityReceived(state.data.skipPlausibilityCheckAllowed == true)
                        getDirections(state.data)
                    }

                    is VmState.NetworkError -> {
                        // A 401 leads to login, while any other status, or any other non-success
                        // state, leads to the general error screen.
                        if (state.code == ErrorCode.UNAUTHENTICATED) {
                            LoginDirection()
                        } else {
                            getErrorDirections()
                        }
                    }

                    else -> {
                        getErrorDirections()
                    }
                }
            }
            // Directions are null only when the needed error config is missing, and in that case
            // the screen stays where it is.
            if (directions != null) {
                _localViewEvents.send(ViewEvent.NavigateTo(directions))
            }
        }
    }

    private fun getDirections(response: CssMeterAddressesResponse): NavDirections? {
        // Contracts from all addresses are pooled, so two addresses with one contract each give a
        // size of 2 and lead to contract selection.
        val contracts = response.addresses.flatMap { it.contracts }

        return if (contracts.isNotEmpty()) {
            if (contracts.size > 1) {
                GetReadingsFragmentDirections.getReadingsToSelectContract(response)
            } else {
                val contract = contracts.first()
                // With exactly one contract the selection screen is skipped, so the choice is
                // recorded here for later screens.
                reportProvider.onContractSelected(contract)

                if (contract.meters.size > 1) {
                    GetReadingsFragmentDirections.skipContractToSelectMeter()
                } else {
                    // A single meter is recorded and routed directly, while a contract without
                    // meters falls through to the error screen.
                    contract.meters.firstOrNull()?.let {
                        reportProvider.onMeterSelected(it)
                        getDirections(it)
                    } ?: getErrorDirections()
                }
            }
        } else {
            getErrorDirections()
        }
    }

    private fun getDirections(meter: CssMeter): NavDirections? {
        // The checks run in this order, so a meter that shows reading reasons never reaches the
        // restricted or unknown-type error, even if those also apply.
        return if (meter.showReadingReasons) {
            GetReadingsFragmentDirections.skipToMeterReadingReason(false)
        } else if (meter.isRestricted()) {
            // The elvis return makes the whole method return null when the matching error config
            // is absent.
            GetReadingsFragmentDirections.getReadingsToError(
                widgetConfigValues?.error?.restrictedErrorConfig ?: return null,
                false,
            )
        } else if (meter.hasUnknownMeterType) {
            GetReadingsFragmentDirections.getReadingsToError(
                widgetConfigValues?.error?.unknownObisErrorConfig ?: return null,
                false,
            )
        } else {
            GetReadingsFragmentDirections.navToTutorialFragment()
        }
    }

    /**
     * This is the shared fallback for failed requests and empty data.
     */
    private fun getErrorDirections(): NavDirections? {
        val generalErrorConfig = widgetConfigValues?.error?.generalErrorConfig ?: return null
        return GetReadingsFragmentDirections.getReadingsToError(
            generalErrorConfig,
            false,
        )
    }
}
