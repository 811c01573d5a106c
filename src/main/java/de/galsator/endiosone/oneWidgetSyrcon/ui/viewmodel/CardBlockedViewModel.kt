/*
 * Maps config values to the blocked-card screen state and turns its two user actions into view
 * events. One is a send-email action addressed to the configured contact. The other is navigation
 * back to the welcome screen.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

import android.app.Application
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetSyrcon.ui.fragments.CardBlockedFragmentDirections
import de.galsator.endiosone.oneWidgetSyrcon.utils.ViewActions

class CardBlockedViewModel(
        application: Application,
        widgetId: Long,
        tileDataContainer: TileDataContainer,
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

    fun onButtonClick() {
        // The email action fires even without config values, using an empty address.
        localViewEvents.value =
                StatefulViewModel.ViewEvent.Action(ViewActions.SendEmail(configValues?.cardBlockedContactEmail ?: ""))
    }

    fun onBack() {
        val navigate = CardBlockedFragmentDirections.toWelcome()
        localViewEvents.value = StatefulViewModel.ViewEvent.NavigateTo(navigate)
    }
}
