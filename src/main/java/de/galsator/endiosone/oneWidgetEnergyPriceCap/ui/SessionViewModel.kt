/*
 * Scopes a widget's config and its analytics logging to the widget id passed in by
 * EpcMainActivity.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.configs.EpcConfigValues

class SessionViewModel(
    val app: Application,
    tileDataContainer: TileDataContainer,
    val widgetId: Long,
    private val analyticsHelper: AnalyticsHelper,
) : StatefulViewModel<Unit>(app) {
    /**
     * This is computed once, on first access. It is null when the container finds no tile data for
     * the widget id, and EpcMainActivity closes on that null.
     */
    val cssConfigValues: EpcConfigValues? by lazy {
        val tileData: TileData? = tileDataContainer.findTileData(widgetId)
        if (tileData != null) EpcConfigValues(tileData) else null
    }

    /**
     * Forwards the event to AnalyticsHelper, with name sent as the event context and detail passed
     * through unchanged.
     */
    fun trackEvent(
        name: String? = null,
        detail: String? = null,
        type: EventType,
    ) = analyticsHelper.trackEvent(
        eventType = type,
        eventName = name,
        eventDetail = detail,
    )
}
