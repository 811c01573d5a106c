/*
 * Reads a news tile's config values from TileData and supplies its id, title and type for Firebase
 * Analytics.
 */
package de.galsator.endiosone.oneWidgetNews.tile

import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.model.tile.TileData

class NewsConfigValues(val tileData: TileData) : FirebaseAnalyticsDataProvider {
    val widgetType = tileData.widgetType
    val subTitle = tileData.configValue("subtitle") ?: ""
    val defaultIcon = tileData.configValue("icon") ?: ""
    /**
     * A missing count becomes an empty string, which parseMaxNewsCount turns into the default.
     */
    val maxNewsCount = (tileData.configValue("newsCount") ?: "").parseMaxNewsCount()

    override fun provideWidgetId(): Long = tileData.widgetId
    override fun provideWidgetTitle(): String = tileData.title
    override fun provideWidgetType(): String = widgetType
}
