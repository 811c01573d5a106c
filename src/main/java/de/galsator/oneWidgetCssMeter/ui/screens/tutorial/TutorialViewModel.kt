/*
 * Supplies the tutorial screen with the selected contract's type and turns its two buttons into
 * navigation events. At construction it reads the report provider's selected contract once and
 * logs a screen view. Both state updates and navigation go through the inherited `_localState` and
 * `_localViewEvents`, each sent from a coroutine in `viewModelScope`.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.tutorial

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetCssMeter.ui.di.CssMeterReportProvider
import de.galsator.oneWidgetCssMeter.ui.screens.BaseViewModel
import kotlinx.coroutines.launch

class TutorialViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    analyticsHelper: AnalyticsHelper,
    reportProvider: CssMeterReportProvider
) : BaseViewModel<String>(application, widgetId, tileDataContainer) {

    init {
        // State is emitted only when both a selected contract and its type are non-null; otherwise
        // nothing is emitted here and later contract changes are not observed.
        reportProvider.meterReportState.selectedContract?.type?.let {
            // A coroutine is launched because `emit` is a suspending call and `init` cannot
            // suspend.
            viewModelScope.launch {
                _localState.emit(StatefulViewModel.VmState.Success(it))
            }
        }

        // This runs on every construction, so each new instance logs one screen view under the
        // fixed screen name.
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, ANALYTICS_SCREEN_NAME)
    }

    fun goToMeterNumber() {
        viewModelScope.launch {
            _localViewEvents.send(
                StatefulViewModel.ViewEvent.NavigateTo(TutorialFragmentDirections.tutorialToMeterNumber())
            )
        }
    }

    fun goToHelp() {
        viewModelScope.launch {
            // Unlike the meter-number route, the help destination receives `widgetId` as an
            // argument.
            _localViewEvents.send(
                StatefulViewModel.ViewEvent.NavigateTo(TutorialFragmentDirections.tutorialToHelp(widgetId))
            )
        }
    }

    private companion object {
        const val ANALYTICS_SCREEN_NAME = "Tutorial"
    }
}
