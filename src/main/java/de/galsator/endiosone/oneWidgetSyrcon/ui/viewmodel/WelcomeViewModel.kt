/*
 * Drives the welcome screen: configured texts become its state, and each of three entry points
 * posts one navigation event on localViewEvents. onCreate redirects to the card screen when a card
 * number is already stored; onRequestCard and onAddCard lead to the request card and add card
 * screens.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

import android.app.Application

import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetSyrcon.ui.fragments.WelcomeFragmentDirections

/**
 * ViewModel[BaseViewModel] for the welcome screen.
 *
 * Utilizes [WelcomeState] in combination with the configuration title[configValues.welcomeTitle],
 * the headline [configValues.welcomeHeadline], the welcome description
 * [configValues.welcomeDescription] and the new card description [configValues.welcomeNewCardDescription]
 * to display this configured information to the user.
 *
 * Upon creation the current card number is loaded from the [preferences]
 * to check if the user already has an existing card. If it isn't blank, a navigation event
 * to the "card screen" showing the current card number is emitted.
 *
 * @property preferences Necessary to get the persisted card number
 */
class WelcomeViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val preferences: OnePreferences,
): BaseViewModel<WelcomeState>(application, widgetId, tileDataContainer) {

    /**
     * Null without configuration; the four welcome texts fill the state by position in declaration
     * order.
     */
    override val initialState: WelcomeState? = configValues?.run {
        WelcomeState(
            welcomeTitle,
            welcomeHeadline,
            welcomeDescription,
            welcomeNewCardDescription
        )
    }

    internal fun onCreate() {
        // The empty-string default and orEmpty both guard a missing value, so a number that was
        // never stored becomes an empty string rather than null.
        val currentCardNumber =
            preferences.getString("SMART_LOYALTY_TROCARD__PREFERENCES_KEY_CARD_NUMBER", "").orEmpty()
        // isNotBlank rather than isNotEmpty, so a stored value of only whitespace, such as "  ",
        // counts as no card and emits nothing.
        if (currentCardNumber.isNotBlank()) {
            localViewEvents.value =
                StatefulViewModel.ViewEvent.NavigateTo(WelcomeFragmentDirections.toCard(currentCardNumber))
        }
    }

    /**
     * No argument is passed, unlike the card redirect in onCreate.
     */
    internal fun onRequestCard() {
        localViewEvents.value =
            StatefulViewModel.ViewEvent.NavigateTo(WelcomeFragmentDirections.toRequestCard())
    }

    internal fun onAddCard() {
        localViewEvents.value =
            StatefulViewModel.ViewEvent.NavigateTo(WelcomeFragmentDirections.toAddCard())
    }
}
