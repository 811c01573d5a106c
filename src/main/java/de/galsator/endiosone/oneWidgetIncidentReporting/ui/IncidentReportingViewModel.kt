/*
 * Keeps the state for the incident reporting screens: the draft of a new incident, the loading of
 * one incident's detail, nearby duplicate incidents and the filter bottom sheet. Tile
 * configuration is looked up lazily by widgetId and supplies the detail default image and the
 * category icon color. Detail loading runs in viewModelScope: it publishes Loading, then on
 * success hands a mapped model to OneDetailService and sends a navigation event, or on failure
 * sends the caller's error direction. Filter changes go through filterUiState, after which a count
 * is emitted on a shared flow and the caller's load callback runs. initializeFilterUiState has to
 * run before the filter sheet is used, because it only fills the groups while they are empty.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import de.galsator.endiosone.foundation.di.chatty
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetIncidentReporting.config.IncidentReportingConfigValues
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentDetail.IncidentDetailResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList.FilterResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList.IncidentResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.repository.IncidentReportingRepository
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.activities.incidentDetail.IncidentDetailDirection
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.activities.incidentDetail.IncidentDetailMapper
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.FilterMapper
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.FilterBottomSheetUiState
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.getFilterCount
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.model.NewIncidentModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class IncidentReportingViewModel(
    application: Application,
    val widgetId: Long,
    private val tileDataContainer: TileDataContainer,
    private val incidentRepository: IncidentReportingRepository,
    private val incidentDetailMapper: IncidentDetailMapper,
    private val filterMapper: FilterMapper
) : StatefulViewModel<Unit>(application) {

    /**
     * Resolved once, on first access; it is null when the container has no tile for widgetId,
     * which makes every value derived from the config null as well.
     */
    val tileData: TileData? by lazy {
        tileDataContainer.findTileData(widgetId)
    }

    /**
     * Wraps the tile data in config values, and stays null when tileData is null.
     */
    val tileWidgetConfig: IncidentReportingConfigValues? by lazy {
        tileData?.let {
            IncidentReportingConfigValues(
                it
            )
        }
    }

    private val _newIncidentModelState = MutableStateFlow(NewIncidentModel())
    /**
     * Read-only view of the draft; updateNewIncidentModel replaces the whole value rather than
     * merging single fields.
     */
    var newIncidentModelState: StateFlow<NewIncidentModel> = _newIncidentModelState.asStateFlow()

    private val _incidentDetailState = MutableStateFlow<VmState<IncidentDetailResponse>>(VmState.Idle())
    val incidentDetailState: StateFlow<VmState<IncidentDetailResponse>> = _incidentDetailState.asStateFlow()

    private val _incidentDuplicatesState = MutableStateFlow<VmState<List<IncidentResponse>>>(VmState.Idle())
    val incidentDuplicatesState: StateFlow<VmState<List<IncidentResponse>>> = _incidentDuplicatesState.asStateFlow()

    /**
     * Only set when the config has the background flag turned on; otherwise it is null, even if a
     * color is configured.
     */
    val categoryIconBackgroundColor: String? by lazy {
        tileWidgetConfig?.takeIf { it.isCategoryIconBackgroundEnabled }
            ?.categoryIconBackgroundColor
    }

    fun updateNewIncidentModel(incident: NewIncidentModel) {
        // StateFlow compares with equals, so assigning a value equal to the current one emits
        // nothing to collectors.
        _newIncidentModelState.value = incident
    }

    /**
     * Get the current [NewIncidentModel]
     *
     * @return the current [newIncidentModelState]
     */
    val newIncidentModel: NewIncidentModel
        get() = newIncidentModelState.value

    fun getIncidentDetailById(
        incidentId: Int,
        errorNavDirection: NavDirections
    ) {
        viewModelScope.launch {
            // Loading is published before the request starts, so observers can show progress for
            // the whole call.
            _incidentDetailState.value = VmState.Loading()

            incidentRepository.getIncidentDetailById(incidentId)
                .mapToVmState {
                    it
                }.also { vmState ->
                    if (vmState is VmState.Success) {
                        // The mapped detail model is stored before the navigation event is sent,
                        // so it is already in place when the event is handled.
                        OneDetailService.setDetailModel(
                            incidentDetailMapper.mapDetailResponseToDetailModel(
                                detailResponse = vmState.data,
                                defaultImageUrl = tileWidgetConfig?.detailDefaultImageUrl
                            )
                        )

                        // Navigate to incident detail
                        _localViewEvents.send(
                            ViewEvent.NavigateTo(
                                IncidentDetailDirection()
                            )
                        )
                    } else if (vmState is VmState.Error || vmState is VmState.NetworkError) {
                        // Only Error and NetworkError lead to the caller's error direction; any
                        // other non-success state sends no event at all.
                        _localViewEvents.send(
                            ViewEvent.NavigateTo(
                                errorNavDirection
                            )
                        )
                    }
                    // The final state is set only after the event has been sent, so observers keep
                    // seeing Loading until navigation is queued.
                    _incidentDetailState.value = vmState
                }
        }
    }

    fun checkForIncidentDuplicates(
        latitude: Double,
        longitude: Double,
        categoryId: Int? = null
    ) {
        viewModelScope.launch {
            // On failure the state is left unchanged, so an earlier result stays visible; a null
            // duplicates list becomes an empty list, which keeps the panel hidden.
            incidentRepository.getIncidentDuplicates(latitude, longitude, categoryId).also {
                if(it is DomainResult.Success) {
                    _incidentDuplicatesState.value =
                        it.mapToVmState { it.duplicates ?: emptyList() }
                }
                else {
                    Log.d("CoroutineScope", "Error while fetching duplicates")
                    chatty()
                }
            }
        }
    }

    fun clearIncidentDuplicates() {
        // Resetting to Idle makes shouldShowDuplicatesPanel false until the next successful check.
        _incidentDuplicatesState.value = VmState.Idle()
    }

    val shouldShowDuplicatesPanel: Boolean
        get() {
            val value = _incidentDuplicatesState.value
            // Example: Success with two incidents gives true; Success with an empty list, Idle or
            // Error gives false.
            return value is VmState.Success && value.data.isNotEmpty()
        }

    val filter: FilterResponse? get() {
        // Returned straight from the repository, so callers see the repository's current filter
        // and not a snapshot taken here.
        return incidentRepository.currentFilter
    }

    // -------- Filter --------

    private val _filterUiState = MutableStateFlow(FilterBottomSheetUiState())
    val filterUiState: StateFlow<FilterBottomSheetUiState> = _filterUiState.asStateFlow()

    /**
     * With no replay, a count emitted while nothing is collecting is dropped, so a collector only
     * receives counts emitted after it subscribes.
     */
    private val _filterCountState = MutableSharedFlow<Int>()
    val filterCountState: SharedFlow<Int> = _filterCountState.asSharedFlow()

    /**
     * Apply the given [filterBottomSheetUiState] to the incidents, only if it differs from the
     * current [filterUiState], and do the provided [loadIncidents] function.
     *
     * @param filterBottomSheetUiState The filter state to apply
     * @param loadIncidents The function how the incidents should be loaded (only triggered if the
     *  [filterUiState] has changed)
     */
    fun applyIncidentFilter(
        filterBottomSheetUiState: FilterBottomSheetUiState,
        loadIncidents: () -> Unit
    ) {
        viewModelScope.launch {
            // Uses equality of the UI state; an equal state does nothing, not even a count update
            // or a reload.
            if (filterBottomSheetUiState != _filterUiState.value) {
                _filterUiState.emit(filterBottomSheetUiState)
                // updateFilterCount launches its own coroutine, so loadIncidents may run before
                // the new count is emitted.
                updateFilterCount()
                loadIncidents()
            }
        }
    }

    /**
     * Reset the current filter state, emit the filter amount and applies the reset filter with the
     * provided [reloadIncidents] = (FilterBottomSheetUiState) -> Unit
     *
     * @param reloadIncidents The function which gets executed with the reset filter
     * @see updateFilterCount
     * @see applyIncidentFilter
     */
    fun resetIncidentFilter(reloadIncidents: (FilterBottomSheetUiState) -> Unit) {
        viewModelScope.launch {
            // The selected flags are changed in place on the existing filter objects; resetting
            // here means every filter ends up selected.
            _filterUiState.value.filterGroups.forEach { filterGroup ->
                filterGroup.filters.forEach {
                    it.selected = true
                }
            }
            // A new state is built from the same groups and sorts only, so every other field, such
            // as isEnabled, returns to its constructor default.
            _filterUiState.value = FilterBottomSheetUiState(
                filterGroups = _filterUiState.value.filterGroups,
                sorts = _filterUiState.value.sorts
            )
            updateFilterCount()
            // The callback receives the state as it stands after the reset, including the default
            // sorting flag.
            reloadIncidents(_filterUiState.value)
        }
    }

    /**
     * Initialize the [FilterBottomSheetUiState] based on the [IncidentReportingRepository]
     * [IncidentReportingRepository.currentFilter].
     */
    fun initializeFilterUiState() {
        // This guard makes the method a one-time initialization: once groups exist, later calls
        // keep the user's current selection, while an empty mapped result leaves it open to retry.
        if (_filterUiState.value.filterGroups.isEmpty()) {
            viewModelScope.launch {
                _filterUiState.emit(
                    filterMapper.mapIncidentFilterToFilterUiState(
                        incidentRepository.currentFilter
                    )
                )
            }
        }
    }

    /**
     * Update the current filter counter and emit the result with the [_filterCountState]
     *
     * @see getFilterCount
     * @see _filterCountState
     */
    fun updateFilterCount() {
        viewModelScope.launch {
            // The filter state is read when the coroutine runs, not when this method is called, so
            // the count reflects the latest state at that moment.
            _filterCountState.emit(_filterUiState.value.getFilterCount())
        }
    }

    /**
     * Change the [FilterBottomSheetUiState] sorting state
     *
     * @param isEnabled If the sorting should be on or off
     */
    fun updateFilterSortingState(isEnabled: Boolean) {
        // update applies the copy atomically, so a change made to another field at the same time
        // is not lost.
        _filterUiState.update {
            it.copy(isSortingEnabled = isEnabled)
        }
    }
}
