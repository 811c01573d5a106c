/*
 * Loads and submits the add-contract form for one widget, turning repository responses into
 * view-model states and navigation events. Widget configuration is read lazily from the tile data
 * for `widgetId` and decides whether the repository is asked for mock data and which mock case to
 * use. `getFields` publishes the form as state, and `addContract` sends the user's input back and
 * then navigates to a success or failure destination.
 */
package de.galsator.endiosone.oneWidgetCssProfile.addContract.ui.fragments

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetCssProfile.addContract.config.ConfigAddContract
import de.galsator.endiosone.oneWidgetCssProfile.addContract.data.network.model.request.CssProfileAddContractRequest
import de.galsator.endiosone.oneWidgetCssProfile.addContract.domain.model.CssProfileAddContractModel
import de.galsator.endiosone.oneWidgetCssProfile.addContract.domain.repository.CssProfileAddContractRepository
import de.galsator.endiosone.oneWidgetCssProfile.config.CssProfileConfigValues
import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.FormField
import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.FormFieldValue
import de.galsator.endiosone.oneWidgetCssProfile.navDirections.CssProfileNavDirectionsFailure
import de.galsator.endiosone.oneWidgetCssProfile.navDirections.CssProfileNavDirectionsSuccess
import de.galsator.endiosone.oneWidgetCssProfile.R
import kotlinx.coroutines.launch

class CssProfileAddContractViewModel(
    app: Application,
    val widgetId: Long,
    private val repository: CssProfileAddContractRepository,
    private val tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper
) : StatefulViewModel<CssProfileAddContractModel>(app) {

    /**
     * Evaluated once, on first access: if no tile data exists for `widgetId` at that moment, this
     * stays null for the view model's lifetime and every request runs with mock off and mock case
     * 0.
     */
    private val config: CssProfileConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let { CssProfileConfigValues(it) }
    }

    internal val addContractConfig: ConfigAddContract? by lazy {
        config?.addContract
    }

    fun getFields() {
        viewModelScope.launch {
            // Loading is emitted before the request, so the screen shows progress until the mapped
            // result replaces it.
            _localState.emit(VmState.Loading())
            val response = repository.getAddContractFields(
                config?.mock == true,
                config?.mockCaseGet ?: 0
            )
            val vmState = response.mapToVmState { model ->
                model
            }
            _localState.emit(vmState)
        }
    }

    fun trackEvent(name: String?=null, detail: String?=null, eventType: EventType) {
        analyticsHelper.trackEvent(eventType = eventType, eventName = name, eventDetail = detail)
    }

    fun addContract(originalFormFields: List<FormField>, userInputValues: List<FormFieldValue>) {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())

            // Only interactive fields are kept, and each field copy gets just the user values
            // whose key it accepts; e.g. field A with no matching input is left with an empty
            // value list.
            val formFieldsForServer = originalFormFields
                .filter { it.isInteractive }
                .map { field -> field.copy(formFieldValues = userInputValues.filter { field.hasKey(it.key) }) }
                .toMutableList()

            // Optional fields the user left empty are not sent
            formFieldsForServer.removeAll { it.optional && !it.hasValues }

            val addContractRequest = CssProfileAddContractRequest(formFieldsForServer)
            val response = repository.addContract(
                addContractRequest,
                config?.mock == true,
                config?.mockCasePost ?: 0
            )

            val vmState = response.mapToVmState { model ->
                model
            }

            // Any state other than Success, including error states, leads to the failure
            // destination.
            val navDirections: NavDirections = if (vmState is VmState.Success<*>) {
                CssProfileNavDirectionsSuccess()
            } else {
                CssProfileNavDirectionsFailure(R.id.nav_to_add_contract_failure)
            }
            _localViewEvents.send(ViewEvent.NavigateTo(navDirections))
            // Resets the state to Idle after the navigation event is sent, so the Loading state
            // emitted at the start does not remain.
            _localState.emit(VmState.Idle())
        }
    }

}
