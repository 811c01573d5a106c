/*
 * Loads the bath list through GetBathListUseCase on viewModelScope. A loading event is posted
 * before the call and cleared after it, and only then is the result published as state.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.pool

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.core.livedata.SingleLiveEvent
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.GetBathListUseCase
import de.galsator.endiosone.oneWidgetDipkoPool.ui.pool.models.BathModel

import kotlinx.coroutines.launch

class BathListViewModel(application: Application, private val getBathListUseCase: GetBathListUseCase) :
    StatefulViewModel<List<BathModel>>(application) {

    private val _getResult = SingleLiveEvent<List<BathModel>>()
    val getResult: LiveData<List<BathModel>>
        get() = _getResult

    /**
     * A null selection passes a null id to the use case.
     */
    fun loadPoolsList(selectedBathModel: BathModel?) {
        viewModelScope.launch {
            localViewEvents.value =
                ViewEvent.Progress(true)
            // The coroutine suspends here, so Progress(false) and the new state are posted only
            // after the use case returns.
            val result =
                getBathListUseCase(GetBathListUseCase.Params(selectedBathModel?.id))
            localViewEvents.value =
                ViewEvent.Progress(false)
            // The identity mapping publishes the use case's list unchanged.
            localState.value = result.mapToState { it }
        }
    }
}
