/*
 * Sends analytics events for one widget. On the first trackEvent, the widget's tile data is looked
 * up in the container once and cached. Each event is sent as a single-entry map from the event
 * type to a TrackBundle holding the widget id, type and name. If no tile data exists for the id,
 * every call does nothing.
 */
package de.galsator.endiosone.foundation.analytics

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.analytics.models.TrackBundle
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.storage.TileDataContainer

class AnalyticsHelper(
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val widgetName: String,
    private val analyticsService: OneAnalyticsService
) {
    private val tileData: TileData? by lazy { tileDataContainer.findTileData(widgetId) }

    fun trackEvent(
        eventType: EventType,
        eventName: String? = null,
        eventDetail: String? = null
    ) {
        tileData?.let {
            val trackBundle = it.getDefaultWidgetTrackBundle()
            trackBundle?.apply {
                // A null name or detail becomes an empty string, so these fields are never left
                // null.
                contextName = eventName ?: ""
                contextDetails = eventDetail ?: ""
            }

            trackBundle?.let {
                val bundle = mapOf(eventType to it)

                analyticsService.trackEvent(params = bundle)
            }
        }
    }

    private fun TileData?.getDefaultWidgetTrackBundle(): TrackBundle? = this?.let {
        TrackBundle().apply {
            widgetId = it.widgetId
            widgetType = it.widgetType
            widgetName = this@AnalyticsHelper.widgetName
        }
    }
}
