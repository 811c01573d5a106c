/*
 * Pulls the meter reading disclaimer texts out of the tile configuration by fixed keys, resolving
 * each one once when the object is built.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.configs

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Data class to represent the configuration values for the meter reading disclaimer screen
 *
 * @property meterReadingScreenNav - the navbar title
 * @property meterReadingHeader - the fragment header
 * @property meterReadingTextBody - the text body
 * @property meterReadingStartButton - the button label
 */

data class MeterReadingDisclaimerConfigsValues(
    private val tileData: TileData
) {
    /**
     * orEmpty maps a null lookup to "", so callers cannot tell a missing key from a configured
     * empty string.
     */
    val meterReadingScreenNav: String = tileData.configValue(METER_READING_SCREEN_NAV).orEmpty()
    val meterReadingHeader: String = tileData.configValue(METER_READING_HEADER).orEmpty()
    val meterReadingTextBody: String = tileData.configValue(METER_READING_TEXT_BODY).orEmpty()
    val meterReadingStartButton: String = tileData.configValue(METER_READING_START_BUTTON).orEmpty()

    /**
     * These keys match the property names exactly; the configuration must use these strings
     * verbatim, or the screen shows blanks.
     */
    private companion object {
        private const val METER_READING_SCREEN_NAV = "meterReadingScreenNav"
        private const val METER_READING_HEADER = "meterReadingHeader"
        private const val METER_READING_TEXT_BODY = "meterReadingTextBody"
        private const val METER_READING_START_BUTTON = "meterReadingStartButton"
    }
}
