/*
 * Builds the meter number page config, with shared nav and button texts plus one headline and
 * description per meter type. The per-type configs are assembled at construction by walking KEYS
 * and composing each key from the prefix, the type's infix and a suffix. getMeterNumberConfig then
 * picks one of them by type.
 */
package de.galsator.oneWidgetCssMeter.ui.config.page.meternumber

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Class, which represents the config for the meter number(s) page
 */
class MeterNumber(tileData: TileData) {
    companion object {
        private const val PREFIX = "meterNo"
        private const val NAV = "Nav"
        private const val BUTTON_SCAN = "ButtonScan"
        private const val BUTTON_MANUALLY = "ButtonManually"
        private const val HEADLINE = "Headline"
        private const val DESCRIPTION = "Description"

        /**
         * - The key is the meter type
         * - The value is the prefix for the config
         *
         * This means that the config key for the headline of the type SINGLE is:
         * - "meterNoSingleHeadline"
         *
         * This means that the config key for the description of the type PHOTOVOLTAIC is:
         * - "meterNoPVDescription"
         */
        val KEYS = mapOf(
            "SINGLE" to "Single",
            "DAY_AND_NIGHT" to "DayNight",
            "PHOTOVOLTAIC" to "PV"
        )
    }

    val meterNoNav = tileData.configValue(PREFIX + NAV) ?: ""
    val meterNoButtonScan = tileData.configValue(PREFIX + BUTTON_SCAN) ?: ""
    val meterNoButtonManually = tileData.configValue(PREFIX + BUTTON_MANUALLY) ?: ""

    /**
     * Holds one entry per KEYS pair in map order, so DAY_AND_NIGHT, for example, reads
     * "meterNoDayNightHeadline" and "meterNoDayNightDescription".
     */
    private val meterNumberConfigs: List<MeterNumberConfig> = KEYS.map { entry -> getConfig(entry, tileData) }

    private fun getConfig(entry: Map.Entry<String, String>, tileData: TileData): MeterNumberConfig {
        // The headline falls back to an empty string, but the description stays null when it is
        // missing.
        return MeterNumberConfig(
            type = entry.key,
            headline = tileData.configValue(PREFIX + entry.value + HEADLINE) ?: "",
            description = tileData.configValue(PREFIX + entry.value + DESCRIPTION)
        )
    }

    fun getMeterNumberConfig(type: String?): MeterNumberConfig {
        // An unknown type such as "FOO" returns the SINGLE config, and first cannot throw because
        // KEYS always contains SINGLE.
        return meterNumberConfigs.firstOrNull { it.type == type } ?: meterNumberConfigs.first { it.type == "SINGLE" }
    }

    data class MeterNumberConfig(
        val type: String,
        val headline: String,
        val description: String?
    )
}
