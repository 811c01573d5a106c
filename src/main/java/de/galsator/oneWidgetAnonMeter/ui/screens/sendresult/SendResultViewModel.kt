/*
 * Shows the result screen after a meter reading has been sent, choosing a success or error state
 * from the widget's configuration and handing it to the view as an event. The state provider is
 * built once from the widget config values when the view model is created, so it is null when no
 * config is available. The view must call onViewCreated after it is created to receive any state,
 * and trackSendMoreReading records the optional interaction.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.sendresult

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnonMeter.ui.di.AnonMeterReportProvider
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseViewModel
import kotlinx.coroutines.launch

class SendResultViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
    val reportProvider: AnonMeterReportProvider,
) :
    BaseViewModel<SendResultState>(
        application = application,
        widgetId = widgetId,
        tileDataContainer = tileDataContainer
    ) {

    /**
     * Stays null when getWidgetConfigValues returns null, and every later state update is then
     * skipped.
     */
    private val stateProvider = widgetConfigValues?.let {
        SendResultStateProvider(configValues = it) {
            viewModelScope.launch {
                reportProvider.meterReportState.sendResponse?.isUserAlreadyRegistered
            }
        }
    }

    /**
     * Only a successful send logs a screen view; an error state is sent without tracking.
     */
    fun onViewCreated(success: Boolean) {
        stateProvider?.let { stateProvider ->
            val newState = (if (success) {
                analyticsHelper.trackEvent(EventType.SCREEN_VIEW, ANALYTICS_CONTEXT_NAME_DATA_SAVED)
                stateProvider.getSuccessState()
            } else {
                stateProvider.getErrorState()
            })

            // The event is sent inside viewModelScope, so delivery is bound to this view model's
            // lifetime.
            viewModelScope.launch {
                _localViewEvents.send(StatefulViewModel.ViewEvent.Action(newState))
            }
        }
    }

    fun trackSendMoreReading() {
        analyticsHelper.trackEvent(
            eventType = EventType.OPTIONAL_INTERACTION,
            eventName = ANALYTICS_CONTEXT_NAME_MULTIPLE_READING
        )
    }

    /**
     * These strings are passed as the analytics message text, not as event types.
     */
    private companion object {
        @Deprecated("please use event types")
        const val ANALYTICS_CONTEXT_NAME_DATA_SAVED = "Erfolgreich gemeldet"

        @Deprecated("please use event types")
        const val ANALYTICS_CONTEXT_NAME_MULTIPLE_READING = "Multiple Ablesungen"
    }
}
