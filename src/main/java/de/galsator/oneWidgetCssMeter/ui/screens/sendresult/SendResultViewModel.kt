/*
 * Drives the screen shown after a reading is sent: a state provider is built from the widget's
 * config values, and when the view reports success or failure the matching state is emitted to the
 * view as an action event. The provider's callback navigates back to the readings screen.
 * Analytics record the success screen and the send-more interaction.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.sendresult

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.BaseViewModel

import kotlinx.coroutines.launch

class SendResultViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
) : BaseViewModel<SendResultState>(application, widgetId, tileDataContainer) {
    private companion object {
        const val ANALYTICS_CONTEXT_NAME_DATA_SAVED = "Erfolgreich gemeldet"
        const val ANALYTICS_CONTEXT_NAME_MULTIPLE_READING = "Multiple Ablesungen"
    }

    /**
     * Null when getWidgetConfigValues returns null, in which case onViewCreated returns early and
     * no state is ever emitted.
     */
    private val stateProvider = widgetConfigValues?.let {
        SendResultStateProvider(it) {
            viewModelScope.launch {
                _localViewEvents.send(
                    StatefulViewModel.ViewEvent.NavigateTo(
                        SendResultFragmentDirections.finalToGetReadings()
                    )
                )
            }
        }
    }

    fun onViewCreated(success: Boolean) {
        val provider = stateProvider ?: return
        // Only the success branch records a screen view; the error state is shown without
        // tracking.
        val state = if (success) {
            analyticsHelper.trackEvent(EventType.SCREEN_VIEW, ANALYTICS_CONTEXT_NAME_DATA_SAVED)
            provider.successState
        } else {
            provider.errorState
        }

        viewModelScope.launch {
            _localViewEvents.send(
                StatefulViewModel.ViewEvent.Action(state)
            )
        }
    }

    /**
     * Only records analytics; it changes no state and emits no event.
     */
    fun trackSendMoreReading() {
        analyticsHelper.trackEvent(EventType.OPTIONAL_INTERACTION, ANALYTICS_CONTEXT_NAME_MULTIPLE_READING)
    }
}
