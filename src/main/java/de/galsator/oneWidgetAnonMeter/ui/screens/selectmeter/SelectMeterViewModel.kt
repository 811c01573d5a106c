/*
 * Drives the meter-selection screen and routes each picked meter to the next step or to an error
 * page. On creation it re-emits a contract already held by the shared report provider as a success
 * state, and logs a screen view. Editable meters are recorded in the provider and sent to scanning
 * or manual entry. Restricted meters and meters of unknown type are logged with a detail string
 * instead. State and navigation flow through `_localState` and `_localViewEvents`, both inherited
 * from `BaseViewModel`.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.selectmeter

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeter
import de.galsator.oneWidgetAnonMeter.data.network.response.Contract
import de.galsator.oneWidgetAnonMeter.data.network.response.isEditable
import de.galsator.oneWidgetAnonMeter.data.network.response.isRestricted
import de.galsator.oneWidgetAnonMeter.data.network.response.isSingleType
import de.galsator.oneWidgetAnonMeter.data.network.response.hasUnknownMeterType
import de.galsator.oneWidgetAnonMeter.ui.config.page.error.Error.ErrorConfig
import de.galsator.oneWidgetAnonMeter.ui.di.AnonMeterReportProvider
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseViewModel
import kotlinx.coroutines.launch

class SelectMeterViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
    private val reportProvider: AnonMeterReportProvider
) : BaseViewModel<Contract>(application, widgetId, tileDataContainer) {

    init {
        // A contract is re-emitted only if one was selected earlier; otherwise the state is left
        // as the base class sets it.
        reportProvider.meterReportState.selectedContract?.also { selectedContract ->
            viewModelScope.launch {
                _localState.emit(StatefulViewModel.VmState.Success(selectedContract))
            }
        }
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, ANALYTICS_SCREEN_NAME)
    }

    fun meterSelected(meter: AnonMeter) {
        var errorConfig: ErrorConfig? = null

        // Branch order decides overlaps, so a meter that is both editable and restricted is
        // handled as editable. A meter that matches no branch triggers no event, navigation or
        // analytics.
        when {
            meter.isEditable() -> {
                reportProvider.onMeterSelected(meter)
                // Scanning needs both a single-type meter and a valid license key; if either check
                // fails, manual entry is used.
                val direction: NavDirections = if (meter.isSingleType() && reportProvider.meterReportState.isLicenseKeyValid) {
                    SelectMeterFragmentDirections.selectMeterToScan()
                } else {
                    SelectMeterFragmentDirections.selectMeterToManualEntering(null, false)
                }
                viewModelScope.launch { _localViewEvents.send(StatefulViewModel.ViewEvent.NavigateTo(direction)) }
                analyticsHelper.trackEvent(EventType.OBJECT_TYPE_SELECTED, ANALYTICS_CONTEXT_NAME_METER_TYPE, meter.type)
            }
            meter.isRestricted() -> {
                // A missing restriction or reason is logged as an empty string.
                val reason = meter.readingRestriction?.readingRestrictedReason.orEmpty()
                errorConfig = widgetConfigValues?.error?.restrictedErrorConfig
                showError(errorConfig, ANALYTICS_CONTEXT_NAME_READING_RESTRICTED, reason)
            }
            meter.hasUnknownMeterType -> {
                // The default separator is ", ", so OBIS numbers "A" and "B" give "A, B".
                val detail = meter.obisDataList.joinToString { it.obisNumber.orEmpty() }
                errorConfig = widgetConfigValues?.error?.unknownObisErrorConfig
                showError(errorConfig, ANALYTICS_CONTEXT_NAME_UNKNOWN_METER_TYPE, detail)
            }
        }
    }

    // Tracks the error and navigates to the error page if one is configured.
    private fun showError(errorConfig: ErrorConfig?, title: String, detail: String) {
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, title, detail)

        // The error is always tracked, but with a null config no navigation happens and the user
        // stays on this screen.
        errorConfig?.let {
            viewModelScope.launch {
                val direction = SelectMeterFragmentDirections.selectMeterToError(it, true)
                _localViewEvents.send(StatefulViewModel.ViewEvent.NavigateTo(direction))
            }
        }
    }

    private companion object {
        const val ANALYTICS_SCREEN_NAME = "Auswahl: Zähler"

        const val ANALYTICS_CONTEXT_NAME_METER_TYPE = "Zählertyp"
        const val ANALYTICS_CONTEXT_NAME_UNKNOWN_METER_TYPE = "Unbekannter Zählertyp"
        const val ANALYTICS_CONTEXT_NAME_READING_RESTRICTED = "Ablesung nicht möglich"
    }
}
