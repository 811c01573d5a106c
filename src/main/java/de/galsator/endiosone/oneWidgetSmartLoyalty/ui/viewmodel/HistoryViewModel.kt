/*
 * Loads the transaction history for the card number from the fragment arguments and publishes it
 * as the screen state. Config values feed a HistoryStateProvider, which supplies both the initial
 * state and the mapping of the repository response. When onViewCreated runs, progress events are
 * posted before and after the fetch.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetSmartLoyalty.data.repository.SmartLoyaltyRepository
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments.HistoryFragmentArgs

import kotlinx.coroutines.launch

class HistoryViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    args: HistoryFragmentArgs,
    private val repository : SmartLoyaltyRepository
) : BaseViewModel<HistoryState>(
    application = application,
    widgetId = widgetId,
    tileDataContainer = tileDataContainer
) {

    private val cardNumber : String = args.cardNumber

    /**
     * Null when configValues is null, which leaves both the initial state and the history load
     * empty.
     */
    private val stateProvider = configValues?.let { HistoryStateProvider(it) }

    override val initialState: HistoryState? = stateProvider?.getInitial()

    override fun onViewCreated() {
        super.onViewCreated()
        viewModelScope.launch {
            localViewEvents.value = ViewEvent.Progress(true)

            // without a state provider the history is not loaded at all
            val state = stateProvider?.let { provider ->
                repository
                    .getHistory(cardNumber)
                    .mapToState(provider::fromResponse)
            }

            // Only a successful mapping is emitted, so a failure, or the null result when there is
            // no provider, leaves the current state as it was.
            if (state is StatefulViewModel.State.Success) {
                emit(state.data)
            }

            localViewEvents.value = ViewEvent.Progress(false)
        }
    }
}
