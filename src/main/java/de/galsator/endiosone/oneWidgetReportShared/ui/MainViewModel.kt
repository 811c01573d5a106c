/*
 * Gives a widget screen its report configuration, looked up by widgetId in the tile store, and
 * forwards analytics events to the shared helper.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui

import androidx.lifecycle.ViewModel

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetReportShared.common.ReportConfigValues

class MainViewModel(
    private val tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper,
    val widgetId: Long,
) : ViewModel() {

    /**
     * Null when no tile data exists for widgetId, and the lookup runs only on first access, with
     * that result, even null, kept afterwards.
     */
    val tileWidgetConfig by lazy {
        tileDataContainer.findTileData(widgetId)?.let { ReportConfigValues(it) }
    }

    fun trackAnalyticsEvent(
        name: String? = null,
        detail: String? = null,
        type: EventType
    ) {
        analyticsHelper.trackEvent(type, name, detail)
    }
}
