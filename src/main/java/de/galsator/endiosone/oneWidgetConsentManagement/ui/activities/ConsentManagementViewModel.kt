/*
 * Loads the user's consents from the repository and publishes them as view state. It also signals,
 * through a one-shot channel, whether a consent summary should be shown. Each load emits Loading,
 * then sends the summary flag, then emits the mapped result. Analytics events pass straight
 * through to the helper.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.ui.activities

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.model.appconfig.config.ApplicationConsentLayoutModel
import de.galsator.endiosone.foundation.model.appconfig.config.ConsentResponseItem
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetConsentManagement.domain.repository.ConsentRepository

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ConsentManagementViewModel(
    application: Application,
    appConfigContainer: AppConfigContainer,
    private val consentRepository: ConsentRepository,
    private val analyticsHelper: AnalyticsHelper
) : StatefulViewModel<List<ConsentResponseItem>>(application) {

    /**
     * Read from the app config only on first access, which happens in userDidNotConsent and only
     * for a Success result.
     */
    private val applicationConsentConfig: ApplicationConsentLayoutModel? by lazy { appConfigContainer.appConfig().applicationConsentLayout }

    /**
     * A rendezvous channel, so send in getConsents suspends until a collector of showSummary
     * receives the value. Through receiveAsFlow each value reaches only one collector.
     */
    private val _showSummary = Channel<Boolean>()
    val showSummary: Flow<Boolean> = _showSummary.receiveAsFlow()

    fun getConsents() {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())

            val result = consentRepository.getConsents()
            val automapToState = result.mapToVmState { it }

            // Sent before the state emit, so the final data is published only after someone has
            // taken the summary flag. A failed load also sends true.
            _showSummary.send(userDidNotConsent(automapToState))
            _localState.emit(automapToState)
        }
    }

    // True unless the result is a success whose consents match the configured lists (or no config exists)
    private fun userDidNotConsent(result: VmState<List<ConsentResponseItem>>): Boolean {
        // Example: a Success with no config gives null == false, which is false, so no summary is
        // shown. Any non-Success state short-circuits to true without reading the config.
        return result !is VmState.Success || applicationConsentConfig?.consentListsMatch(result.data) == false
    }

    fun trackEvent(name: String? = null, text: String? = null, type: EventType) {
        analyticsHelper.trackEvent(eventType = type, eventDetail = text, eventName = name)
    }
}
