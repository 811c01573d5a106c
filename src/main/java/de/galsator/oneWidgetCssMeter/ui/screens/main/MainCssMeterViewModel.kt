/*
 * Tracks the CSS meter widget's entry flow. Callers send actions into an unbounded channel, and a
 * coroutine started at construction consumes them in order. Each action either becomes a new value
 * of meterState or writes the visited flag to preferences. The visited status persists as a
 * boolean preference under USER_VISITED_WIDGET, so a CheckUserVisited sent after StoreUserVisited
 * yields UserVisited. Login state comes from the ERP login flag or from a mock flag in the widget
 * config, and the class also exposes the licence key and forwards analytics events.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.main

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.core.livedata.SingleLiveEvent
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeterAddressesResponse
import de.galsator.oneWidgetCssMeter.ui.di.CssMeterReportProvider
import de.galsator.oneWidgetCssMeter.ui.screens.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MainCssMeterViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    val preferences: OnePreferences,
    val reportProvider: CssMeterReportProvider,
    private val analyticsHelper: AnalyticsHelper,
) : BaseViewModel<CssMeterAddressesResponse>(
    application,
    widgetId,
    tileDataContainer,
) {
    /**
     * With unlimited capacity, sending never suspends or fails for lack of room, so actions queue
     * until handleActions reads them. consumeAsFlow allows only one collector, so handleActions is
     * the single consumer.
     */
    val action = Channel<CssMeterAction>(Channel.UNLIMITED)
    private val _state = MutableStateFlow<CssMeterState>(CssMeterState.Idle)
    val isLicenseKeyValid = SingleLiveEvent<Boolean>()
    /**
     * Collection runs for the life of viewModelScope and stops when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            handleActions()
        }
    }

    /**
     * Read-only view of _state; it starts as Idle, and an equal consecutive value does not
     * re-notify collectors.
     */
    val meterState: StateFlow<CssMeterState>
        get() = _state

    private suspend fun handleActions() {
        // Actions are handled one at a time in send order, so StoreUserVisited followed by
        // CheckUserVisited yields UserVisited.
        action.consumeAsFlow().collect {
            when (it) {
                CssMeterAction.CheckUserVisited -> _state.value = checkUserVisited()
                CssMeterAction.CheckUserLoggedIn -> _state.value = checkUserLoggedIn()
                CssMeterAction.StoreUserVisited -> storeUserVisited()
            }
        }
    }

    private fun checkUserLoggedIn(): CssMeterState {
        val isLoggedIn = UserComponent.userService.isLoggedInWithErp
        // A mock flag of true forces UserLoggedIn even without an ERP login; a missing config
        // counts as not mock.
        return if (isLoggedIn || widgetConfigValues?.mock == true) {
            CssMeterState.UserLoggedIn
        } else {
            CssMeterState.UserLoggedOut
        }
    }

    private fun checkUserVisited() = if (preferences.getBoolean(
            USER_VISITED_WIDGET,
            false
        )
    ) {
        CssMeterState.UserVisited
    } else {
        CssMeterState.UserNotVisited
    }

    private fun storeUserVisited() {
        preferences.setBoolean(
            USER_VISITED_WIDGET,
            true
        )
    }

    /**
     * Returns an empty string when the config, the licence or its key is missing.
     */
    fun getAnylineLicenceKey(): String {
        val licenceKey = widgetConfigValues?.licence?.licenceKey
        return if (licenceKey == null) {
            ""
        } else {
            licenceKey
        }
    }

    // Scanning needs a valid licence key and fewer than two consecutive failed scan attempts.
    internal val userIsAllowedToScan
        get() = isLicenseKeyValid.value ?: false && reportProvider.meterReportState.failedConsecutiveScanAttempts < 2

    /**
     * The arguments are passed in a different order here: type goes first to analyticsHelper.
     */
    fun trackEvent(name: String? = null, detail: String? = null, type: EventType) {
        analyticsHelper.trackEvent(
            type,
            name,
            detail
        )
    }

    companion object {
        /**
         * Preference key for the visited flag; an absent key reads as false.
         */
        const val USER_VISITED_WIDGET = "USER_VISITED_WIDGET"
    }
}
