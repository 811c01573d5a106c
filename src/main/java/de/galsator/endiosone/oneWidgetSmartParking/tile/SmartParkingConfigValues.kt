/*
 * Turns a tile's TileData into typed smart parking settings: label texts, pin colors for available
 * and occupied spots, and a Location holder. It also passes the widget id, type and title to
 * analytics through FirebaseAnalyticsDataProvider. Every value is read once, when the object is
 * built.
 */
package de.galsator.endiosone.oneWidgetSmartParking.tile

import android.graphics.Color
import android.location.Location

import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.theme.domain.attr.color.parseColor

class SmartParkingConfigValues(
    val tileData: TileData
) : FirebaseAnalyticsDataProvider {
    private val widgetType = tileData.widgetType

    /**
     * A missing key gives an empty string, so callers never see null.
     */
    val textAvailable = tileData.configValue(CONFIG_VALUE_KEY_TEXT_AVAILABLE).orEmpty()

    val textOccupied = tileData.configValue(CONFIG_VALUE_KEY_TEXT_OCCUPIED).orEmpty()

    /**
     * A missing key falls back to the green default hex string before parsing, and Color.GREEN is
     * passed to parseColor as its second argument.
     */
    val pinColorAvailable =
        parseColor(tileData.configValue(CONFIG_VALUE_KEY_PIN_COLOR_AVAILABLE) ?: DEFAULT_PIN_COLOR_AVAILABLE, Color.GREEN)

    /**
     * Same two-step fallback as the available color, using the red default and Color.RED.
     */
    val pinColorOccupied =
        parseColor(tileData.configValue(CONFIG_VALUE_KEY_PIN_COLOR_OCCUPIED) ?: DEFAULT_PIN_COLOR_OCCUPIED, Color.RED)

    /**
     * The Location is tagged with the "network" provider and starts with default coordinates until
     * something sets them.
     */
    val userLocation = Location(LOCATION_PROVIDER_NET_WORK)

    override fun provideWidgetId() = tileData.widgetId

    override fun provideWidgetType() = widgetType

    override fun provideWidgetTitle() = tileData.title

    companion object {
        private const val CONFIG_VALUE_KEY_TEXT_AVAILABLE = "textAvailable"
        private const val CONFIG_VALUE_KEY_TEXT_OCCUPIED = "textOccupied"
        private const val CONFIG_VALUE_KEY_PIN_COLOR_AVAILABLE = "pinColorAvailable"
        private const val CONFIG_VALUE_KEY_PIN_COLOR_OCCUPIED = "pinColorOccupied"
        private const val DEFAULT_PIN_COLOR_AVAILABLE = "#00FF00"
        private const val DEFAULT_PIN_COLOR_OCCUPIED = "#FF0000"
        private const val LOCATION_PROVIDER_NET_WORK = "network"
    }
}
