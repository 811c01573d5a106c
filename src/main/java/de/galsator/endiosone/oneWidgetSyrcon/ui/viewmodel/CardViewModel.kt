/*
 * Drives the card screen: when the view is created it loads the card balance through the
 * repository, turns the response into a CardState with CardDataStateProvider and emits it, while
 * progress and navigation go out through localViewEvents. The card number comes from the
 * navigation args, but the birth date and zip code come from preferences, and all three go to the
 * balance call and to the history screen. Deleting the card, or a network error with code 0,
 * clears the three stored preference entries and navigates away.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.State
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetSyrcon.data.repository.SyrconRepository
import de.galsator.endiosone.oneWidgetSyrcon.ui.fragments.CardFragmentArgs
import de.galsator.endiosone.oneWidgetSyrcon.ui.fragments.CardFragmentDirections
import kotlinx.coroutines.launch

/**
 * ViewModel class for the Card screen
 */
class CardViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    args: CardFragmentArgs,
    private val repository: SyrconRepository,
    private val preferences: OnePreferences
) : BaseViewModel<CardState>(application, widgetId, tileDataContainer) {

    private val cardNumber = args.cardNumber
    /**
     * The provider and deleteCardDialogState are both null when configValues is null, and every
     * refresh then skips the repository call.
     */
    private val modelProvider = configValues?.let { CardDataStateProvider(cardNumber, it) }

    /**
     * Read once at construction, so preference changes made after this view model exists are not
     * seen by refresh or by the history navigation.
     */
    private val birthDate = preferences.getString("SMART_LOYALTY_TROCARD_PREFERENCES_DATE_OF_BIRTH", "") ?: ""
    private val zipCode = preferences.getString("SMART_LOYALTY_TROCARD_PREFERENCES_ZIP_CODE", "") ?: ""

    val deleteCardDialogState = configValues?.run {
        DeleteCardDialogState(deleteCardDialogHeadline, deleteCardDialogDescription, deleteCardDialogImageUrl)
    }

    override val initialState = modelProvider?.initial

    override fun onViewCreated() {
        super.onViewCreated()

        // The first load passes true, so it shows the progress indicator.
        onRefresh(true)
    }

    /**
     * Refreshes SyrCon card information for the given [cardNumber]
     *
     * @param showProgress - shows or hides the progress indicator
     */
    fun onRefresh(showProgress: Boolean) {
        viewModelScope.launch {
            if (showProgress) {
                localViewEvents.value = ViewEvent.Progress(true)
            }

            // Null when modelProvider is null; neither branch below then matches, and only
            // Progress(false) is posted.
            val viewModel = modelProvider?.let {
                repository.getBalance(cardNumber, birthDate, zipCode).mapToState {
                    it.let { response -> modelProvider.fromResponse(response) }
                }
            }

            if (viewModel is State.Success) {
                emit(viewModel.data)
            } else if (viewModel is State.NetworkError) {
                // Only error code 0 clears the stored card data and opens the blocked screen;
                // other network errors emit nothing and keep the last state.
                if (viewModel.code == 0) {
                    preferences.remove("SMART_LOYALTY_TROCARD__PREFERENCES_KEY_CARD_NUMBER")
                    preferences.remove("SMART_LOYALTY_TROCARD_PREFERENCES_DATE_OF_BIRTH")
                    preferences.remove("SMART_LOYALTY_TROCARD_PREFERENCES_ZIP_CODE")
                    localViewEvents.value = ViewEvent.NavigateTo(CardFragmentDirections.toCardBlocked())
                }
            }

            // Runs after every outcome, including the blocked navigation, so the indicator is
            // always hidden; a call with false still posts Progress(false).
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }

    /**
     * Deletes the current SyrCon card from the client's device
     */
    fun onDeleteCard() {
        preferences.remove("SMART_LOYALTY_TROCARD__PREFERENCES_KEY_CARD_NUMBER")
        preferences.remove("SMART_LOYALTY_TROCARD_PREFERENCES_DATE_OF_BIRTH")
        preferences.remove("SMART_LOYALTY_TROCARD_PREFERENCES_ZIP_CODE")
        localViewEvents.value = ViewEvent.NavigateTo(CardFragmentDirections.toWelcome())
    }

    /**
     * Callback method which fires when the History button was clicked
     */
    fun onHistoryButtonClick() {
        localViewEvents.value = ViewEvent.NavigateTo(CardFragmentDirections.toHistory(cardNumber, birthDate, zipCode))
    }
}
