/*
 * Drives the meter-selection screen. On creation it republishes the contract already held by the
 * shared report provider as the screen's success state and logs a screen view. When a meter is
 * picked, editable meters are stored in the provider and the view gets a navigation event to the
 * reading-reason step or the tutorial. Restricted meters and meters of unknown type instead log an
 * analytics event and, if the widget config holds a matching error config, navigate to the error
 * screen. Every navigation event is sent from a coroutine on viewModelScope, so it is delivered
 * after the calling method returns.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.selectmeter

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetCssMeter.data.network.response.Contract
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeter
import de.galsator.oneWidgetCssMeter.data.network.response.hasUnknownMeterType
import de.galsator.oneWidgetCssMeter.data.network.response.isEditable
import de.galsator.oneWidgetCssMeter.data.network.response.isRestricted
import de.galsator.oneWidgetCssMeter.data.network.response.showReadingReasons
import de.galsator.oneWidgetCssMeter.ui.config.page.error.Error
import de.galsator.oneWidgetCssMeter.ui.di.CssMeterReportProvider
import de.galsator.oneWidgetCssMeter.ui.screens.BaseViewModel
import kotlinx.coroutines.launch

class SelectMeterViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
    private val reportProvider: CssMeterReportProvider
) : BaseViewModel<Contract>(application, widgetId, tileDataContainer) {

    init {
        val selectedContract = reportProvider.meterReportState.selectedContract
        // With no selected contract, nothing is emitted here.
        if (selectedContract != null) {
            viewModelScope.launch {
                _localState.emit(StatefulViewModel.VmState.Success(selectedContract))
            }
        }
        analyticsHelper.trackEvent(
            EventType.SCREEN_VIEW,
            ANALYTICS_SCREEN_NAME
        )
    }

    fun meterSelected(meter: CssMeter) {
        // The checks run in this order, so an editable meter is never treated as restricted. A
        // meter that is neither editable, restricted nor of unknown type is ignored without
        // feedback.
        if (meter.isEditable()) {
            // The meter is stored in the provider before the navigation event is sent.
            reportProvider.onMeterSelected(meter)
            val navDirections = if (meter.showReadingReasons) {
                SelectMeterFragmentDirections.selectMeterToReadingReason(false)
            } else {
                SelectMeterFragmentDirections.selectMeterToTutorial()
            }
            viewModelScope.launch {
                _localViewEvents.send(StatefulViewModel.ViewEvent.NavigateTo(navDirections))
            }
            analyticsHelper.trackEvent(EventType.OBJECT_TYPE_SELECTED, ANALYTICS_CONTEXT_NAME_METER_TYPE, meter.type)
        } else if (meter.isRestricted()) {
            // A missing restriction or reason becomes an empty string, which is still tracked.
            val readingRestrictedReason = meter.readingRestriction?.readingRestrictedReason.orEmpty()
            showError(
                widgetConfigValues?.error?.restrictedErrorConfig,
                ANALYTICS_CONTEXT_NAME_READING_RESTRICTED,
                readingRestrictedReason
            )
        } else if (meter.hasUnknownMeterType) {
            // The default separator is ", ", so OBIS numbers "A" and "B" give "A, B".
            val obisNumbersString = meter.obisDataList.joinToString { it.obisNumber.orEmpty() }
            showError(
                widgetConfigValues?.error?.unknownObisErrorConfig,
                ANALYTICS_CONTEXT_NAME_UNKNOWN_METER_TYPE,
                obisNumbersString
            )
        }
    }

    /**
     * The event is tracked even when errorConfig is null, and in that case no navigation happens.
     */
    private fun showError(errorConfig: Error.ErrorConfig?, title: String, detail: String) {
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, title, detail)
        if (errorConfig != null) {
            viewModelScope.launch {
                val navDirections = SelectMeterFragmentDirections.selectMeterToError(errorConfig, true)
                _localViewEvents.send(StatefulViewModel.ViewEvent.NavigateTo(navDirections))
            }
        }
    }

    private companion object {
        /**
         * These strings are the reported analytics labels, so editing them changes the tracked
         * event names.
         */
        const val ANALYTICS_SCREEN_NAME = "Auswahl: Zähler"
        const val ANALYTICS_CONTEXT_NAME_METER_TYPE = "Zählertyp"
        const val ANALYTICS_CONTEXT_NAME_UNKNOWN_METER_TYPE = "Unbekannter Zählertyp"
        const val ANALYTICS_CONTEXT_NAME_READING_RESTRICTED = "Ablesung nicht möglich"
    }
}
