/*
 * Drives an authentication screen whose form is loaded from the repository, filled in by the user
 * and submitted back. requestFormData fetches the field definitions once and publishes them with
 * configured texts in authenticationViewState. submitFormData sends the entered values and stores
 * them in the shared report held by reportProvider. It then works out where to navigate from the
 * returned contracts and meters. Loading and Idle are pushed to _localState around each request,
 * and navigation is sent as ViewEvent.NavigateTo; a null destination means no event is sent.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.authentication

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeter
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterAddressesResponse
import de.galsator.oneWidgetAnonMeter.data.network.response.Contract
import de.galsator.oneWidgetAnonMeter.data.network.response.hasManualMeterType
import de.galsator.oneWidgetAnonMeter.data.network.response.hasUnknownMeterType
import de.galsator.oneWidgetAnonMeter.data.network.response.isRestricted
import de.galsator.oneWidgetAnonMeter.domain.repository.network.AnonMeterRepository
import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model.DynamicFormFieldModel
import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model.toDynamicFormFieldModels
import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model.toFormFieldBodies
import de.galsator.oneWidgetAnonMeter.ui.di.AnonMeterReportProvider
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.authentication.model.AuthenticationViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AuthenticationViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val repository: AnonMeterRepository,
    private val reportProvider: AnonMeterReportProvider,
    private val contextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(application, widgetId, tileDataContainer) {

    /**
     * Stays null until the form has loaded, and requestFormData uses that null as its only guard
     * against fetching again.
     */
    private val _authenticationViewState: MutableStateFlow<AuthenticationViewState?> = MutableStateFlow(null)

    val authenticationViewState = _authenticationViewState.asStateFlow()

    fun requestFormData(){
        // A non-null state means the form is already built, so a second call reuses it and keeps
        // the fields the screen already shows.
        if(_authenticationViewState.value == null) {
            viewModelScope.launch(contextProvider.main()) {
                _localState.emit(VmState.Loading())
                repository.getFormData(mock = isMockEnabled, mockCase = widgetConfigValues?.mockCaseLoadAuthentication)
                    .let { result ->
                        when (result) {
                            is DomainResult.Success -> result.mapToVmState {
                                // A response without formFields becomes an empty list, so the
                                // screen renders the texts with no inputs.
                                it.formFields?.toDynamicFormFieldModels() ?: listOf()
                            }.let { dynamicFormFieldsModelState ->
                                _authenticationViewState.value = AuthenticationViewState(
                                    headline = widgetConfigValues?.authentication?.headline ?: "",
                                    description = widgetConfigValues?.authentication?.description ?: "",
                                    buttonText = widgetConfigValues?.authentication?.buttonText ?: "",
                                    formFields = (dynamicFormFieldsModelState as VmState.Success<List<DynamicFormFieldModel>>).data
                                )
                            }.also {
                                // Idle is set only after the view state holds the fields, so the
                                // screen never leaves loading before they are ready.
                                _localState.value = VmState.Idle()
                            }

                            else -> errorGenericDirections.also { _localState.value = VmState.Idle() }?.let { directions ->
                                _localViewEvents.send(
                                    ViewEvent.NavigateTo(directions)
                                )
                            }
                        }
                    }
            }
        }
    }

    fun submitFormData(formFields: List<DynamicFormFieldModel>) {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())
            // The same bodies are both sent to the repository and saved into the report as
            // formData, so later steps see exactly what was submitted.
            formFields.toFormFieldBodies().also { formFieldBodies ->
                repository.submitFormData(
                    formFieldBodies,
                    isMockEnabled,
                    widgetConfigValues?.mockCaseSubmitAuthentication
                ).let { result ->
                    when (result) {
                        is DomainResult.Success -> reportProvider.apply {
                            // A null skipPlausibilityCheckAllowed is stored as false; only an
                            // explicit true allows skipping.
                            updateReportState(
                                reportState = this.meterReportState.copy(
                                    skipPlausibilityCheckAllowed = result.data.skipPlausibilityCheckAllowed == true,
                                    formFieldValues = formFieldBodies,
                                )
                            )
                        }.let { getDirections(result.data) }

                        else -> widgetConfigValues?.error?.authenticationErrorConfig?.let {
                            // If no authentication error config is set, directions is null, so the
                            // state returns to Idle with no navigation.
                            AuthenticationFragmentDirections.navToErrorFragment(it, false)
                        }
                    }.let { directions ->
                        _localState.emit(VmState.Idle())
                        directions?.let { direction -> _localViewEvents.send(ViewEvent.NavigateTo(direction)) }
                    }
                }
            }
        }
    }

    /**
     * Flattens the contracts of all addresses into one list. For example, two addresses with one
     * contract each give two contracts, which leads to contract selection.
     */
    private fun getDirections(response: AnonMeterAddressesResponse) = response.addresses
        .fold(mutableListOf<Contract>()) { acc, address ->
            acc.apply { addAll(address.contracts) }
        }.let { contracts ->
            when {
                contracts.isEmpty() -> errorGenericDirections
                // The whole response is passed on so the selection screen can list every contract.
                contracts.size > 1 -> AuthenticationFragmentDirections.navToSelectContractFragment(response)
                else -> contracts.first().let { contract ->
                    reportProvider.onContractSelected(contract)
                    // With exactly one contract, that contract is recorded in reportProvider
                    // before its meters are checked.
                    when {
                        contract.meters.size > 1 -> AuthenticationFragmentDirections.navToSelectMeterFragment()
                        else -> contract.meters.firstOrNull()?.let { meter ->
                            reportProvider.onMeterSelected(meter)
                            // A single meter is recorded as selected and then routed by the meter
                            // overload; a contract with no meters falls back to the generic error.
                            getDirections(meter)
                        } ?: errorGenericDirections
                    }
                }
            }
        }

    /**
     * The checks run in order, so a restricted meter reaches the error screen even if its type is
     * manual or unknown. A missing error config yields null, meaning no navigation.
     */
    private fun getDirections(meter: AnonMeter) = meter.run {
        when {
            isRestricted() -> widgetConfigValues?.error?.restrictedErrorConfig?.let {
                AuthenticationFragmentDirections.navToErrorFragment(it, false)
            }
            hasUnknownMeterType -> widgetConfigValues?.error?.unknownObisErrorConfig?.let {
                AuthenticationFragmentDirections.navToErrorFragment(it, false)
            }
            hasManualMeterType -> AuthenticationFragmentDirections.navToManualEnteringFragment(null, false)
            else -> reportProvider.meterReportState.run {
                when {
                    // Scanning is offered only with a valid license key; otherwise the user enters
                    // the reading by hand.
                    isLicenseKeyValid -> AuthenticationFragmentDirections.navToScanFragment()
                    else -> AuthenticationFragmentDirections.navToManualEnteringFragment(null, false)
                }
            }
        }
    }

    /**
     * Built again on every read from the current config, and null when no general error config
     * exists.
     */
    private val errorGenericDirections: NavDirections?
        get() = widgetConfigValues?.error?.generalErrorConfig?.run { AuthenticationFragmentDirections.navToErrorFragment(this, false) }
}
