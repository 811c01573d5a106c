/*
 * Reads the countdown tile's background image, link, end time and title from its config, and
 * reports the widget id, title and type for analytics.
 */
package de.galsator.endiosone.oneWidgetCountdown.config

import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.model.tile.TileData

class CountdownConfigValues(val tileData: TileData) : FirebaseAnalyticsDataProvider {
    val backgroundImage = tileData.configValue("backgroundImage") ?: ""
    val url = tileData.configValue("url") ?: ""
    /**
     * A missing or non-numeric "time" value gives an end time of 0.
     */
    val endTime = tileData.configValue("time")?.toLongOrNull() ?: 0
    val widgetTitle = tileData.configValue("tileTitle") ?: ""

    // FirebaseAnalyticsDataProvider
    private val widgetType = tileData.widgetType
    override fun provideWidgetId(): Long = tileData.widgetId
    override fun provideWidgetTitle(): String = tileData.title
    override fun provideWidgetType(): String = widgetType
}
