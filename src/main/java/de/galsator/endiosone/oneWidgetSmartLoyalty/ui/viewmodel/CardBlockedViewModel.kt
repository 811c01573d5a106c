/*
 * Backs the blocked-card screen by mapping config values to a CardBlockedState, which is shown
 * when the view is created. A button click becomes a SendEmail action addressed to the configured
 * contact, and back navigates to the welcome screen. Both handlers only write to localViewEvents.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel

import android.app.Application
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments.CardBlockedFragmentDirections
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.ViewActions

class CardBlockedViewModel(
    application: Application, widgetId: Long, tileDataContainer: TileDataContainer
) : BaseViewModel<CardBlockedState>(application, widgetId, tileDataContainer) {

    override val initialState: CardBlockedState? =
        configValues?.let {
            CardBlockedState(
                title = it.cardBlockedTitle,
                headline = it.cardBlockedHeadline,
                imageUrl = it.cardBlockedImageUrl,
                description = it.cardBlockedDescription,
            )
        }

    /**
     * Without config the action still fires, but carries an empty address.
     */
    fun onButtonClick() {
        localViewEvents.value = StatefulViewModel.ViewEvent.Action(
            ViewActions.SendEmail(configValues?.cardBlockedContactEmail.orEmpty())
        )
    }

    fun onBack() {
        localViewEvents.value = StatefulViewModel.ViewEvent.NavigateTo(CardBlockedFragmentDirections.toWelcome())
    }
}
