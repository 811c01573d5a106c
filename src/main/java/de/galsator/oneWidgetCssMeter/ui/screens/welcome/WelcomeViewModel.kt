/*
 * Drives the welcome screen. Constructing it records one screen-view analytics event. goToMain
 * queues a navigation event to the main screen on the view-event channel inherited from
 * BaseViewModel, which the screen observes.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.welcome

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.BaseViewModel

import kotlinx.coroutines.launch

class WelcomeViewModel(
        application: Application,
        widgetId: Long,
        analyticsHelper: AnalyticsHelper,
        tileDataContainer: TileDataContainer
) : BaseViewModel<Nothing>(application, widgetId, tileDataContainer) {

    fun goToMain() {
        // Sending from viewModelScope ties the navigation event to this view model's lifetime, so
        // a send still pending when the model is cleared is cancelled.
        viewModelScope.launch {
            _localViewEvents.send(
                    StatefulViewModel.ViewEvent.NavigateTo(navDirection = WelcomeFragmentDirections.welcomeToMain())
            )
        }
    }

    /**
     * Runs once per view model instance, so the screen view is counted on creation, not on each
     * redisplay.
     */
    init {
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, ANALYTICS_SCREEN_NAME)
    }

    private companion object {
        const val ANALYTICS_SCREEN_NAME = "Begrüßung"
    }
}
