/*
 * Loads the user's parking processes, ends a chosen process, and reports outcomes through LiveData
 * and a flow. Each action sets isLoading, launches a coroutine in viewModelScope, maps the
 * repository result to a State, and passes failures to handleErrorState. That method posts a
 * one-time message and, for network errors, also emits the error code. loadData publishes its
 * State through localState, while endProcess only sets endParkingSuccessful. Process labels come
 * from the tile configuration, read lazily by widgetId.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetDipkoParking.config.DipkoParkingConfigValues
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.EndParkingRequest
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingProcess
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ParkingProcessesResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.repository.DipkoParkingRepository

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class TicketsViewModel(
    application: Application,
    val widgetId: Long,
    private val tileDataContainer: TileDataContainer,
    private val repository: DipkoParkingRepository,
) : StatefulViewModel<ParkingProcessesResponse>(application) {
    private val _statusMessage = MutableLiveData<Event<String>>()
    val isLoading = MutableLiveData(false)
    val endParkingSuccessful = MutableLiveData(false)

    val statusMessage: LiveData<Event<String>>
        get() = _statusMessage

    private var activeParkingProcesses: List<ParkingProcess> = emptyList()

    var selectedParkingProcess: ParkingProcess? = null

    /**
     * With allTickets false it uses getParkingsOfUser, and with true it uses getAllParkingsOfUser;
     * only the false path updates activeParkingProcesses.
     */
    fun loadData(allTickets: Boolean = false) {
        isLoading.postValue(true)
        viewModelScope.launch {
            val result =
                if (!allTickets) {
                    repository.getParkingsOfUser()
                } else {
                    repository.getAllParkingsOfUser()
                }.mapToState { it }
            isLoading.postValue(false)
            // Only the active processes are remembered; the full result is always published.
            if (result is State.Success && !allTickets) {
                activeParkingProcesses = result.data.parkingProcesses
            } else {
                // A Success from the all-tickets path also reaches this call, and handleErrorState
                // ignores it in its else branch.
                handleErrorState(result)
            }
            localState.postValue(result)
        }
    }

    fun endProcess(process: ParkingProcess) {
        isLoading.postValue(true)
        // Reset before the request so observers see false while it runs and a new true on success.
        endParkingSuccessful.postValue(false)
        viewModelScope.launch {
            val endParkingResult =
                repository.endParking(EndParkingRequest(process.id)).mapToState {
                    it
                }
            isLoading.postValue(false)
            if (endParkingResult is State.Success) {
                endParkingSuccessful.postValue(true)
            } else {
                handleErrorState(endParkingResult)
            }
        }
    }

    /**
     * Resolved once on first use; if no tile data exists at that moment, it stays null for the
     * life of this ViewModel.
     */
    private val configValues by lazy {
        tileDataContainer
            .findTileData(widgetId)
            ?.let { DipkoParkingConfigValues(it) }
    }

    /**
     * true selects the flex label, while false or null selects the fix label; with no config the
     * result is an empty string.
     */
    fun getProcessName(isFlexProcess: Boolean?): String = (if (isFlexProcess == true) configValues?.settingsParkingFlex else configValues?.settingsParkingFix) ?: ""

    /**
     * A Channel created with no arguments is rendezvous, so send suspends until a collector
     * receives; sending in its own coroutine keeps handleErrorState from waiting.
     */
    private val errorCodeChannel = Channel<Int>()
    val errorCodeFlow: Flow<Int> = errorCodeChannel.receiveAsFlow()

    private fun <T> handleErrorState(result: State<T>) {
        when (result) {
            is State.NetworkError -> {
                // Setting value directly works because both callers run inside viewModelScope
                // coroutines on the main dispatcher.
                _statusMessage.value = Event(result.error)
                viewModelScope.launch {
                    errorCodeChannel.send(result.code)
                }
            }

            is State.Error -> _statusMessage.value = Event(result.error)

            else -> Unit
        }
    }
}
