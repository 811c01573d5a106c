/*
 * Decides whether the anon meter main screen may start a scan. License key validity from
 * updateLicenseKeyValidation lives in a local flow and is also copied into the report provider's
 * state. Scanning is allowed only when the key is valid and there are fewer than two consecutive
 * failed scans.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.main

import android.app.Application

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterAddressesResponse
import de.galsator.oneWidgetAnonMeter.ui.di.AnonMeterReportProvider
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow

class MainAnonMeterViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    val preferences: OnePreferences,
    val reportProvider: AnonMeterReportProvider,
    private val analyticsHelper: AnalyticsHelper,
) : BaseViewModel<AnonMeterAddressesResponse>(
    application,
    widgetId,
    tileDataContainer,
) {

    val anylineLicenceKey get() = widgetConfigValues?.licence?.licenceKey.orEmpty()

    /**
     * Read on each access, so declaring the flow below is fine. With a valid key and 1 failed
     * attempt this is true; with 2 it is false.
     */
    internal val userIsAllowedToScan: Boolean
        get() = isLicenseKeyValid.value && reportProvider.meterReportState.failedConsecutiveScanAttempts < 2

    /**
     * Starts false, so scanning is blocked until a validation result arrives.
     */
    private val isLicenseKeyValid = MutableStateFlow(false)

    /**
     * Reorders the arguments into the helper's order: type, name, detail.
     */
    fun trackEvent(name: String? = null, detail: String? = null, type: EventType) {
        analyticsHelper.trackEvent(type, name, detail)
    }

    fun updateLicenseKeyValidation(isValid: Boolean) {
        isLicenseKeyValid.value = isValid
        // Copies the current report state so that only the license flag changes and other fields,
        // such as the failure count, are kept.
        with(reportProvider) {
            updateReportState(
                meterReportState.copy(isLicenseKeyValid = isValid),
            )
        }
    }
}
