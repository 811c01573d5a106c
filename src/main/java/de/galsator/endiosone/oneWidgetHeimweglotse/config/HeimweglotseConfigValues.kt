/*
 * Reads a tile's description text and explanation image from its config values and reports the
 * tile's id, title and type for analytics.
 */
package de.galsator.endiosone.oneWidgetHeimweglotse.config

import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.model.tile.TileData

class HeimweglotseConfigValues(val tileData: TileData) : FirebaseAnalyticsDataProvider {
    /**
     * Both values are read once, at construction; a missing key gives an empty string, never null.
     */
    val description: String = tileData.configValue(ConfigKey.DESCRIPTION) ?: ""
    val image: String = tileData.configValue(ConfigKey.IMAGE) ?: ""

    private val widgetType = tileData.widgetType

    override fun provideWidgetId(): Long = tileData.widgetId

    override fun provideWidgetTitle(): String = tileData.title

    override fun provideWidgetType(): String = widgetType

    private object ConfigKey {
        const val DESCRIPTION = "textDescription"
        const val IMAGE = "explanationImage"
    }
}
