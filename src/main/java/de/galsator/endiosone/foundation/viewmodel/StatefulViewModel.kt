/*
 * Keeps a deprecated LiveData state and event API alongside a StateFlow and Channel API, and
 * forwards the old sources into the new ones. Values posted to localState are mapped through
 * toVmState into _localState. Progress events on localViewEvents become Loading or Idle state, and
 * all other events go to the channel. Both bridges run in viewModelScope, so they end when the
 * view model is cleared. Subclasses may write either source, while observers collect state and
 * viewEvents.
 */
package de.galsator.endiosone.foundation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import de.galsator.endiosone.foundation.core.livedata.SingleLiveEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * StatefulViewModel is a special ViewModel that encapsulates the
 * state handling further
 */
open class StatefulViewModel<T>(
    val galsatorApplication: Application
) : AndroidViewModel(galsatorApplication) {

    /* state */
    @Deprecated(
        message = "is being replaced with Flows",
        replaceWith = ReplaceWith("_localState")
    )
    val localState = MutableLiveData<State<T>>()
    /**
     * Starts as Idle so collectors get a value at once. StateFlow skips values equal to the
     * current one, so an equal Success data instance is not re-emitted, but each new Idle or
     * Loading instance is, since those classes compare by identity.
     */
    val _localState = MutableStateFlow<VmState<T>>(VmState.Idle<T>())
    val state = _localState.asStateFlow()

    @Deprecated(
        message = "is being replaces with Flows",
        replaceWith = ReplaceWith("val state")
    )
    fun state(): LiveData<State<T>> = localState

    /* viewEvent */
    @Deprecated(
        message = "is being replaced with Flows",
        replaceWith = ReplaceWith("_localViewEvents")
    )
    val localViewEvents = SingleLiveEvent<ViewEvent>()
    /**
     * A rendezvous channel with no buffer, so send suspends until a collector takes the event, and
     * each event reaches only one collector of viewEvents.
     */
    val _localViewEvents = Channel<ViewEvent>()
    val viewEvents = _localViewEvents.receiveAsFlow()

    @Deprecated(
        message = "is being replaced with Channels/Flows",
        replaceWith = ReplaceWith("val viewEvents")
    )
    fun viewEvents() = localViewEvents

    /* forwards the deprecated LiveData sources into the flow based state and events */
    init {
        localState.asFlow().onEach {
            // A null LiveData value maps to Idle.
            _localState.emit(it?.toVmState() ?: VmState.Idle<T>())
        }.launchIn(viewModelScope)

        localViewEvents.asFlow().onEach {
            // Progress never reaches viewEvents; it overwrites the current state, so
            // Progress(false) after a Success leaves the state as Idle.
            if (it is ViewEvent.Progress) {
                when (it.showProgress) {
                    true -> _localState.emit(VmState.Loading<T>())
                    false -> _localState.emit(VmState.Idle<T>())
                }
            } else {
                // While this send is suspended waiting for a collector, later legacy events wait
                // behind it.
                _localViewEvents.send(it)
            }
        }.launchIn(viewModelScope)
    }

    sealed class ViewEvent {
        @Deprecated(
            message = "please use `VmState.Loading` instead"
        )
        data class Progress(val showProgress: Boolean) : ViewEvent()

        data class Message(val message: String) : ViewEvent()
        data class NavigateTo(val navDirection: NavDirections) : ViewEvent()

        /**
         * lets us use multiple parameters with the action-call
         */
        class Action(vararg val args: Any) : ViewEvent()
    }

    /* StatefulViewModel.State defines the content of the StatefulViewModels state in general */
    @Deprecated(
        message = "please use VmState instead"
    )
    sealed class State<T> {
        data class Success<T>(val data: T) : State<T>()
        class Empty<T>() : State<T>()
        class NoConnectionError<T> : State<T>()
        data class NetworkError<T>(val error: String, val code: Int, val data: T?) : State<T>()
        data class Error<T>(val error: String) : State<T>()

        /**
         * Idle and Loading have no legacy counterpart, so they only come from the initial value or
         * from Progress events.
         */
        fun toVmState(): VmState<T> = when (this) {
            is State.Empty -> VmState.Empty()
            is State.Error -> VmState.Error(this.error)
            is State.NetworkError -> VmState.NetworkError(this.error, this.code, this.data)
            is State.NoConnectionError -> VmState.NoConnectionError()
            is State.Success -> VmState.Success(this.data)
        }
    }

    sealed class VmState<T> {
        class Idle<T> : VmState<T>()
        class Loading<T> : VmState<T>()
        data class Success<T>(val data: T) : VmState<T>()
        class Empty<T>() : VmState<T>()
        class NoConnectionError<T> : VmState<T>()
        data class NetworkError<T>(val error: String, val code: Int, val data: T?) : VmState<T>()
        data class Error<T>(val error: String) : VmState<T>()
    }

}
