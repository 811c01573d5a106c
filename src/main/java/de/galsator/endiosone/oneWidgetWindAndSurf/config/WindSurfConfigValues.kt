/*
 * Adapts a tile's data for analytics by returning its widget id, title and type, and reads the
 * location and location image config values, defaulting either to an empty string when absent.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.config

import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.model.tile.TileData

class WindSurfConfigValues internal constructor(private val tileData: TileData) :
    FirebaseAnalyticsDataProvider {
    private val widgetType: String = tileData.widgetType
    private val location: String = tileData.configValue("location") ?: ""
    val locationImage = tileData.configValue("locationImage") ?: ""
    val baseUrl = tileData.configValue("baseUrl") ?: ""
    val token = tileData.configValue("token") ?: ""

    override fun provideWidgetId(): Long {
        return tileData.widgetId
    }

    override fun provideWidgetTitle(): String {
        return tileData.title
    }

    override fun provideWidgetType(): String {
        return widgetType
    }

    /**
     * Case-sensitive exact match against SYLT_ISLAND.
     */
    val isSylt: Boolean
        get() = location == SYLT_ISLAND
}
