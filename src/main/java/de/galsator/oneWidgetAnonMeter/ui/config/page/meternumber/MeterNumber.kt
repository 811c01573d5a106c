/*
 * Reads the meter number page's texts from the tile configuration, including a headline and
 * description for each meter type in KEYS. The per-type entries are built once in the constructor
 * and served by getMeterNumberConfig, which falls back to the SINGLE entry.
 */
package de.galsator.oneWidgetAnonMeter.ui.config.page.meternumber

import de.galsator.endiosone.foundation.model.tile.TileData

class MeterNumber(tileData: TileData) {
    val meterNoNav: String = tileData.configValue(PREFIX + NAV).orEmpty()
    val meterNoButtonScan: String = tileData.configValue(PREFIX + BUTTON_SCAN).orEmpty()
    val meterNoButtonManually: String = tileData.configValue(PREFIX + BUTTON_MANUALLY).orEmpty()

    private val meterNumberConfigs: List<MeterNumberConfig> = KEYS.map { config -> config.getConfig(tileData) }

    /**
     * Builds keys by concatenation: for the entry DAY_AND_NIGHT to DayNight the headline key is
     * meterNoDayNightHeadline; the description stays null when missing.
     */
    private fun Map.Entry<String, String>.getConfig(tileData: TileData) = MeterNumberConfig(
        type = key,
        headline = tileData.configValue(PREFIX + value + HEADLINE).orEmpty(),
        description = tileData.configValue(PREFIX + value + DESCRIPTION)
    )

    // Falls back to the SINGLE configuration when no config matches the given type.
    fun getMeterNumberConfig(type: String?): MeterNumberConfig = meterNumberConfigs.find { it.type == type }
        ?: meterNumberConfigs.first { it.type == "SINGLE" }

    data class MeterNumberConfig(val type: String, val headline: String, val description: String?)

    companion object {
        /**
         * Keys are the meter types callers pass in, values the fragment used in config keys;
         * without a SINGLE entry the fallback's first call would throw.
         */
        val KEYS: Map<String, String> = mapOf(
            "SINGLE" to "Single",
            "DAY_AND_NIGHT" to "DayNight",
            "PHOTOVOLTAIC" to "PV"
        )
        private const val NAV = "Nav"
        private const val PREFIX = "meterNo"
        private const val BUTTON_SCAN = "ButtonScan"
        private const val BUTTON_MANUALLY = "ButtonManually"
        private const val HEADLINE = "Headline"
        private const val DESCRIPTION = "Description"
    }
}
