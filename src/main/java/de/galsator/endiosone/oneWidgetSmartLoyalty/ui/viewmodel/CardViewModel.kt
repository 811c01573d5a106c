/*
 * Drives the loyalty card screen. When the view is created, it fetches the card for the number
 * passed in the navigation arguments. It maps the response through a CardDataStateProvider built
 * from the widget configuration and emits the resulting state. A blocked-card reply clears the
 * saved card number and navigates to the blocked screen. Deleting the card also clears the number,
 * and the history button navigates on with the same number. Without configuration values there is
 * no provider, so the initial state is null and a refresh never calls the repository.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.State
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetSmartLoyalty.data.repository.SmartLoyaltyRepository
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments.CardFragmentArgs
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments.CardFragmentDirections

import kotlinx.coroutines.launch

class CardViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    args: CardFragmentArgs,
    private val repository: SmartLoyaltyRepository,
    private val preferences: OnePreferences,
) : BaseViewModel<CardState>(
    application, widgetId, tileDataContainer
) {

    private val cardNumber = args.cardNumber

    /**
     * Null when getConfigValues returns null. Every later step depends on this, leaving the
     * initial state null and a refresh without a repository call.
     */
    private val modelProvider = configValues?.let { CardDataStateProvider(cardNumber, it) }

    override val initialState: CardState? = modelProvider?.getInitial()

    val deleteCardDialogState =
        configValues?.let { DeleteCardDialogState(it.deleteCardDialogHeadline, it.deleteCardDialogDescription, it.deleteCardDialogImageUrl) }

    override fun onViewCreated() {
        super.onViewCreated()
        onRefresh(true)
    }

    fun onRefresh(showProgress: Boolean) {
        viewModelScope.launch {
            if (showProgress) {
                localViewEvents.value = ViewEvent.Progress(true)
            }
            val state = modelProvider?.let {
                repository.getCardData(cardNumber).mapToState(it::fromResponse)
            }

            when {
                state is State.Success<CardState> -> {
                    emit(state.data)
                }
                // a network error with code 0 means the card was blocked
                state is State.NetworkError<*> && state.code == 0 -> {
                    // Other failures, and a null state, match no branch, so nothing is emitted and
                    // no navigation happens.
                    preferences.remove("SMART_LOYALTY_PREFERENCES_KEY_CARD_NUMBER")
                    localViewEvents.value =
                        ViewEvent.NavigateTo(
                            CardFragmentDirections.toCardBlocked()
                        )
                }
            }

            // Reached after every branch, so the indicator is hidden even when showProgress was
            // false or nothing was emitted.
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }

    fun onDeleteCard() {
        // This is the same key the blocked-card branch removes; the welcome screen follows.
        preferences.remove("SMART_LOYALTY_PREFERENCES_KEY_CARD_NUMBER")
        localViewEvents.value = ViewEvent.NavigateTo(CardFragmentDirections.toWelcome())
    }

    fun onHistoryButtonClick() {
        localViewEvents.value = ViewEvent.NavigateTo(CardFragmentDirections.toHistory(cardNumber))
    }
}
