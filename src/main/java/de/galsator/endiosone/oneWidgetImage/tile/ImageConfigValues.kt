/*
 * Turns an image tile's TileData into typed settings once, at construction, and feeds the id,
 * title and type to analytics through the provider interface.
 */
package de.galsator.endiosone.oneWidgetImage.tile

import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.model.tile.TileData

class ImageConfigValues(val tileData: TileData) : FirebaseAnalyticsDataProvider {
    val widgetType: String = tileData.widgetType

    /**
     * A missing key gives false, and toBoolean is true only for "true" in any letter case, so a
     * value such as "1" also reads as false.
     */
    val showBorder: Boolean = tileData.configValue("showBorder")?.toBoolean() ?: false

    val rotatingRhythm: String = tileData.configValue("rotatingRhythm") ?: ""

    val notClickable: Boolean = tileData.configValue("notClickable")?.toBoolean() ?: false

    val isCenterCropped: Boolean = tileData.configValue("isCenterCropped")?.toBoolean() ?: false

    val title: String = tileData.title

    override fun provideWidgetId(): Long = tileData.widgetId
    override fun provideWidgetTitle(): String = title
    override fun provideWidgetType(): String = widgetType
}
