/*
 * Loads incident lists for a screen and tracks whether its filter bottom sheet is open. The user's
 * own incidents are fetched once at construction into a dedicated state flow, while each call to
 * getAllIncidentList fetches a filtered list into the inherited local state. Both paths pass the
 * repository result through toState before emitting.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.list

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList.IncidentListResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList.IncidentResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.repository.IncidentReportingRepository
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.FilterMapper
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.FilterBottomSheetUiState
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.FilterParameterModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class IncidentListMainViewModel(application: Application,
                                contextProvider: CoroutineContextProvider,
                                private val incidentRepository: IncidentReportingRepository,
                                private val filterMapper: FilterMapper
) : StatefulViewModel<List<IncidentResponse>>(application) {

    /**
     * Starts as Idle, so collectors see Idle until the init fetch emits Loading.
     */
    private val _myIncidentsState: MutableStateFlow<VmState<List<IncidentResponse>>> =
        MutableStateFlow(value = VmState.Idle())
    var myIncidentsState: StateFlow<VmState<List<IncidentResponse>>> = _myIncidentsState.asStateFlow()

    private val isBottomSheetExpanded: MutableState<Boolean> = mutableStateOf(value = false)

    init {
        // This coroutine only calls getMyIncidents, which starts its own coroutine in
        // viewModelScope to do the actual fetch.
        viewModelScope.launch(contextProvider.main()) {
            getMyIncidents()
        }
    }

    /**
     * Returns the same MutableState instance, so a caller can write to it directly without going
     * through toggleBottomSheetState.
     */
    fun isBottomSheetExpanded(): MutableState<Boolean> {
        return isBottomSheetExpanded
    }

    private fun getMyIncidents() {
        viewModelScope.launch {
            _myIncidentsState.emit(value = VmState.Loading())
            val result: DomainResult<IncidentListResponse> = incidentRepository.getMyIncidents()
            val vmState: VmState<List<IncidentResponse>> = toState(result = result)
            _myIncidentsState.emit(value = vmState)
        }
    }

    /**
     * Each call starts an independent coroutine, so when calls overlap, whichever fetch finishes
     * last sets the local state.
     */
    fun getAllIncidentList(filterUiState: FilterBottomSheetUiState){
        viewModelScope.launch {
            _localState.emit(value = VmState.Loading())
            val filterModel : FilterParameterModel =
                filterMapper.mapFilterUiStateToFilterParameter(filterUiState = filterUiState)
            val result: DomainResult<IncidentListResponse> =
                incidentRepository.getIncidentListByFilter(filter = filterModel)
            val vmState: VmState<List<IncidentResponse>> = toState(result = result)
            _localState.emit(value = vmState)
        }
    }

    fun toggleBottomSheetState(isExpended: Boolean) {
        isBottomSheetExpanded.value = isExpended
    }

    /**
     * A Success with incidents null or empty returns Empty, and a Success with two incidents
     * yields a mapped state holding those two. Every non-success result goes straight to
     * mapToVmState.
     */
    private fun toState(result: DomainResult<IncidentListResponse>): VmState<List<IncidentResponse>> {
        // A successful response without incidents is shown as the empty state
        if (result is DomainResult.Success) {
            val list = result.data.incidents
            if (list.isNullOrEmpty()) {
                return VmState.Empty()
            }
        }
        // The null fallback here only matters for non-Success results, because successful null
        // lists already returned Empty above.
        return result.mapToVmState { response: IncidentListResponse ->
            response.incidents ?: emptyList()
        }
    }
}
