/*
 * Drives the consent settings screen. On creation it combines the consent items configured in the
 * app config with the values saved on the server and publishes Loading, then Success, through the
 * inherited state. Toggling a switch replaces one item in the current Success list. Saving sends
 * the consent body to the repository, sets analytics collection from the outcome, emits a
 * navigation event to a success or error screen, and then returns the state to Idle.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.settings

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetConsentManagement.data.network.model.ConsentBodyItem
import de.galsator.endiosone.oneWidgetConsentManagement.data.network.model.ConsentBodyItemList
import de.galsator.endiosone.oneWidgetConsentManagement.data.network.model.toResponseItems
import de.galsator.endiosone.oneWidgetConsentManagement.domain.models.ConsentItemSwitchModel
import de.galsator.endiosone.oneWidgetConsentManagement.domain.repository.ConsentRepository

import kotlinx.coroutines.launch

class SettingsViewModel(
    application: Application,
    appConfigContainer: AppConfigContainer,
    private val consentRepository: ConsentRepository,
    private val analytics: OneAnalyticsService,
    private val widgetLinkService: OneWidgetLinkService,
) : StatefulViewModel<List<ConsentItemSwitchModel>>(application) {

    /**
     * Read once, on first use. A null layout makes the loaded list empty.
     */
    private val applicationConsentLayoutModel by lazy {
        appConfigContainer.appConfig().applicationConsentLayout
    }

    init {
        getConsents()
    }

    private fun getConsents() {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())
            val configuredConsentItems = applicationConsentLayoutModel?.consentItems
            // The configured items set the list and its order. On Success, each item takes the
            // server value whose consentId matches, or false if there is none. Any other result
            // sets every item to false. For example, configured ids 1 and 2 with the server
            // holding only id 2 as true give [1: false, 2: true].
            val serverConsents = when (val result = consentRepository.getConsents()) {
                is DomainResult.Success -> configuredConsentItems?.map { configItem ->
                    val savedServerItem =
                        result.data.firstOrNull { it.consentId == configItem.id }
                    ConsentItemSwitchModel(
                        consentItem = configItem,
                        enabled = savedServerItem?.consentValue ?: false
                    )
                }
                else -> configuredConsentItems?.map { configItem ->
                    ConsentItemSwitchModel(
                        consentItem = configItem,
                        enabled = false
                    )
                }
            } ?: emptyList()
            _localState.emit(VmState.Success(serverConsents))
        }
    }

    /**
     * Updates remote consents with the given new content payload.
     * @param items List of remote consent items
     * @return A boolean value whether the firebase analytics should be enabled or not
     */
    fun updateConsent(items: List<ConsentBodyItem>): Boolean {
        // Computed before the coroutine starts, so the returned value never waits for the
        // repository call. A missing layout yields null, which is returned as false.
        val isFirebaseEnabled = applicationConsentLayoutModel?.isFirebaseEnabled(
            items.toResponseItems()
        )
        viewModelScope.launch {
            _localState.emit(VmState.Loading())
            _localViewEvents.send(
                ViewEvent.NavigateTo(
                    when (consentRepository.updateConsent(items)) {
                        is DomainResult.Error,
                        is DomainResult.Empty -> {
                            // A failed or empty save turns analytics collection off whatever the
                            // chosen consents were. The submitted items go to the error screen
                            // inside a ConsentBodyItemList.
                            analytics.setAnalyticsCollectionEnabled(false)
                            SettingsFragmentDirections.settingsToErrorFragment(
                                ConsentBodyItemList(
                                    items
                                )
                            )
                        }
                        is DomainResult.Success -> {
                            analytics.setAnalyticsCollectionEnabled(isFirebaseEnabled)
                            SettingsFragmentDirections.settingsToSuccessFragment()
                        }
                    }
                )
            )
            // Idle is emitted only after the navigation event has been sent, so the screen leaves
            // Loading only once its destination is known.
            _localState.emit(VmState.Idle())
        }
        return isFirebaseEnabled ?: false
    }

    /**
     * Does nothing unless the state is Success, because it edits the list that is shown.
     */
    fun onConsentItemStateChanged(itemId: Long, itemConsented: Boolean) {
        (state.value as? VmState.Success)?.data?.let { currentItems ->
            viewModelScope.launch {
                // An id not present in the list leaves the state unchanged.
                val item = currentItems.firstOrNull { it.consentItem.id == itemId }
                item?.let {
                    val newItem =
                        it.copy(consentItem = it.consentItem, enabled = itemConsented)
                    val newList = currentItems.toMutableList()
                    // The new item goes into a copy at the same position, so the order of the list
                    // stays as configured.
                    newList[currentItems.indexOf(it)] = newItem
                    _localState.emit(VmState.Success(newList))
                }
            }
        }
    }

    /**
     * The URL is passed through unchanged as a web destination with source Other.
     */
    fun navigateToWebUrl(url: String) {
        widgetLinkService.navigateTo(
            OneWidgetLinkService.NavigationParams(
                source = OneWidgetLinkService.Source.Other,
                destination = OneWidgetLinkService.Destination.WebUrl(url = url)
            )
        )
    }

}
