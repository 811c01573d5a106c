/*
 * Backs the push history screen for one widget. getNotifications posts Loading to state, then the
 * state mapped from the repository's sent messages, and observers of state render each value.
 * Widget configuration is read from the tile data container on first access, and analytics events
 * are forwarded unchanged.
 */
package de.galsator.endiosone.oneWidgetPushHistory.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.network.state.NetworkStateLiveData
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetPushHistory.domain.repository.PushHistoryRepository
import de.galsator.endiosone.oneWidgetPushHistory.ui.viewState.PushMessageViewState
import kotlinx.coroutines.launch

class PushHistoryViewModel(
    val widgetId: Long,
    val networkStateLiveData: NetworkStateLiveData,
    private val tileDataContainer: TileDataContainer,
    private val placesRepository: PushHistoryRepository,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {

    /**
     * Every value posted to state is one of these cases. Only Success carries mapped messages,
     * while both error cases carry a text message.
     */
    sealed class State {
        object Loading : State()
        object Empty : State()
        object NoConnection : State()
        data class NetworkError(val message: String) : State()
        data class Success(val messages: List<PushMessageViewState>) : State()
        data class Error(val message: String) : State()
    }

    /**
     * Lazy, so the lookup by widgetId runs at most once per view model, on first access, and later
     * reads reuse that result.
     */
    val configValues by lazy { tileDataContainer.findTileData(widgetId) }

    val state = MutableLiveData<State>()

    fun getNotifications() {
        // The coroutine is cancelled when the view model is cleared. postValue hands each value to
        // the main thread, so it works from whichever thread the coroutine resumes on.
        viewModelScope.launch {
            state.postValue(State.Loading)
            state.postValue(placesRepository.getSentPushMessages().mapToState())
        }
    }

    fun trackEvent(
        name: String? = null,
        detail: String? = null,
        eventType: EventType
    ) {
        analyticsHelper.trackEvent(eventType, name, detail)
    }
}
