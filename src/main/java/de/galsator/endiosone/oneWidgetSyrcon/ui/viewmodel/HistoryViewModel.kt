/*
 * Loads the card's transaction history once the view is created and emits it as HistoryState. The
 * card number, birth date and zip code all come from the navigation args that the card screen
 * fills. HistoryStateProvider, built only when configValues exists, maps the repository response
 * to that state.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.State
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetSyrcon.data.repository.SyrconRepository
import de.galsator.endiosone.oneWidgetSyrcon.ui.fragments.HistoryFragmentArgs
import kotlinx.coroutines.launch

/**
 * ViewModel class for the History screen
 */
class HistoryViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    args: HistoryFragmentArgs,
    private val repository: SyrconRepository
) : BaseViewModel<HistoryState>(application, widgetId, tileDataContainer) {
    private val cardNumber = args.cardNumber
    private val birthDate = args.birthDate
    private val zipCode = args.zipCode
    private val stateProvider = configValues?.let { HistoryStateProvider(it) }

    override val initialState = stateProvider?.getInitial()

    override fun onViewCreated() {
        super.onViewCreated()

        viewModelScope.launch {
            localViewEvents.value = ViewEvent.Progress(true)

            // When stateProvider is null no request is made; any result that is not a success,
            // errors included, emits nothing and keeps the initial state.
            val viewModel = stateProvider?.let {
                repository.getTransactions(cardNumber, birthDate, zipCode).mapToState {
                    it.let { response -> stateProvider.fromResponse(response) }
                }
            }

            if (viewModel is State.Success) {
                emit(viewModel.data)
            }

            // Always posted last, so the indicator is hidden whether the load succeeded, failed or
            // was skipped.
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }
}
