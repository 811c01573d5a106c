/*
 * Holds the summary step of the consent flow, where one action accepts every consent item from the
 * app configuration, sends them to the repository and turns the result into navigation events.
 * While the request runs the state is Loading, and it returns to Idle afterwards on every outcome.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.summary

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetConsentManagement.data.network.model.ConsentBodyItemList
import de.galsator.endiosone.oneWidgetConsentManagement.data.network.model.toBody
import de.galsator.endiosone.oneWidgetConsentManagement.domain.repository.ConsentRepository

import kotlinx.coroutines.launch

class SummaryViewModel(
    application: Application,
    appConfigContainer: AppConfigContainer,
    private val consentRepository: ConsentRepository,
    private val analytics: OneAnalyticsService,
) : StatefulViewModel<Unit>(application) {

    /**
     * Read lazily on first use and then cached; when the config has no consent layout it stays
     * null and updateConsent returns at once.
     */
    private val applicationConsentLayoutModel by lazy {
        appConfigContainer.appConfig().applicationConsentLayout
    }

    fun goToSettings() {
        viewModelScope.launch {
            _localViewEvents.send(ViewEvent.NavigateTo(SummaryFragmentDirections.summaryToSettings()))
        }
    }

    /**
     * With two configured items, two bodies marked true are built. Empty and Error results both go
     * to the error screen, which receives those same bodies.
     */
    fun updateConsent() {
        val consentItems = applicationConsentLayoutModel?.consentItems ?: return
        // Every configured consent item is sent as accepted
        val params = consentItems.map {
            it.toBody(true)
        }
        viewModelScope.launch {
            _localState.emit(
                VmState.Loading()
            )

            when (val updateConsent = consentRepository.updateConsent(params)) {
                is DomainResult.Empty -> _localViewEvents.send(
                    ViewEvent.NavigateTo(SummaryFragmentDirections.summaryToError(ConsentBodyItemList(params))),
                )

                is DomainResult.Error -> _localViewEvents.send(
                    ViewEvent.NavigateTo(SummaryFragmentDirections.summaryToError(ConsentBodyItemList(params))),
                )

                is DomainResult.Success -> {
                    // Analytics collection is turned on only after the repository reports success,
                    // never on an empty or error result.
                    analytics.setAnalyticsCollectionEnabled(true)
                    _localViewEvents.send(ViewEvent.NavigateTo(SummaryFragmentDirections.summaryToSuccess()))
                }
            }

            // Runs after the navigation event is sent, so Idle follows navigation on every branch.
            _localState.emit(
                VmState.Idle()
            )
        }
    }
}
