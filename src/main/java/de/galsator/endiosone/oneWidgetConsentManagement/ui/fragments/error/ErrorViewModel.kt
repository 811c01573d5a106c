/*
 * Backs an error screen that lets the user leave or resend their consent choices. Both actions run
 * in viewModelScope and signal navigation through _localViewEvents, and tryAgain also wraps the
 * resend in Loading and Idle states. Only a successful resend applies the analytics flag and opens
 * the success screen.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.error

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.model.appconfig.config.ApplicationConsentLayoutModel
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetConsentManagement.data.network.model.ConsentBodyItem
import de.galsator.endiosone.oneWidgetConsentManagement.data.network.model.toResponseItems
import de.galsator.endiosone.oneWidgetConsentManagement.domain.repository.ConsentRepository
import de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.FinishActivityDirection
import kotlinx.coroutines.launch

class ErrorViewModel(
  application: Application,
  appConfigContainer: AppConfigContainer,
  private val consentRepository: ConsentRepository,
  private val analytics: OneAnalyticsService,
) : StatefulViewModel<Unit>(application) {

  /**
   * Read on the first tryAgain call and reused for later retries.
   */
  private val applicationConsentLayoutModel: ApplicationConsentLayoutModel? by lazy {
    appConfigContainer.appConfig().applicationConsentLayout
  }

  fun goToMain() {
    viewModelScope.launch {
      _localViewEvents.send(
        ViewEvent.NavigateTo(FinishActivityDirection())
      )
    }
  }

  fun tryAgain(items: List<ConsentBodyItem>) {
    // Derived before launching, from the same items being sent, and null when no layout model
    // exists.
    val isFirebaseEnabled = applicationConsentLayoutModel?.isFirebaseEnabled(
      items.toResponseItems()
    )
    viewModelScope.launch {
      _localState.emit(VmState.Loading())
      // Error and Empty send no event, so the user stays on this screen.
      consentRepository.updateConsent(items).let {
        when (it) {
          is DomainResult.Error, is DomainResult.Empty -> {
          }

          is DomainResult.Success -> {
            analytics.setAnalyticsCollectionEnabled(isFirebaseEnabled)
            _localViewEvents.send(
              ViewEvent.NavigateTo(ErrorFragmentDirections.errorToSuccess())
            )
          }
        }
      }
      // Runs after every outcome, ending the loading state either way.
      _localState.emit(VmState.Idle())
    }
  }
}
