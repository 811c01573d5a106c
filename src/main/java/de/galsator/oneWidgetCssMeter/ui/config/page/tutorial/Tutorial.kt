/*
 * Builds one TutorialConfig per meter type in KEYS from the tile configuration when the object is
 * constructed, plus shared nav and button texts. Callers pick a config by type through
 * getTutorialConfig.
 */
package de.galsator.oneWidgetCssMeter.ui.config.page.tutorial

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Tutorial UI "text" configuration
 */
class Tutorial(tileData: TileData) {

    val tutorialNav = tileData.configValue(PREFIX + NAV) ?: ""
    val tutorialButton = tileData.configValue(PREFIX + BUTTON) ?: ""
    private val tutorialConfigs: List<TutorialConfig>

    /**
     * A null or unknown type matches nothing and gets the OTHER config, which is present because
     * KEYS holds OTHER.
     */
    fun getTutorialConfig(type: String?): TutorialConfig {
        return tutorialConfigs.find { it.type == type } ?: tutorialConfigs.find { it.type == "OTHER" }!!
    }

    /**
     * Keys are joined as prefix, short code and suffix, so ELECTRICITY reads tutorialEHeadline,
     * tutorialEDescription, tutorialETipText and tutorialETipImage. Each one stays null if it is
     * absent.
     */
    private fun getConfig(entry: Map.Entry<String, String>, tileData: TileData): TutorialConfig {
        return TutorialConfig(
            type = entry.key,
            headline = tileData.configValue(PREFIX + entry.value + HEADLINE),
            description = tileData.configValue(PREFIX + entry.value + DESCRIPTION),
            tipText = tileData.configValue(PREFIX + entry.value + TIP_TEXT),
            tipImage = tileData.configValue(PREFIX + entry.value + TIP_IMAGE),
        )
    }

    data class TutorialConfig(
        val type: String,
        val headline: String?,
        val description: String?,
        val tipText: String?,
        val tipImage: String?,
    ) {
        /**
         * A tip is shown when either its text or its image is non-blank.
         */
        val showTip = !tipText.isNullOrBlank() || !tipImage.isNullOrBlank()
    }

    companion object {
        private const val PREFIX = "tutorial"
        private const val NAV = "Nav"
        private const val BUTTON = "Button"
        private const val HEADLINE = "Headline"
        private const val DESCRIPTION = "Description"
        private const val TIP_TEXT = "TipText"
        private const val TIP_IMAGE = "TipImage"

        val KEYS = mapOf(
            "OTHER" to "Other",
            "ELECTRICITY" to "E",
            "GAS" to "Gas",
            "DISTRICT_HEATING" to "DH",
            "WATER" to "Water",
        )
    }

    init {
        // Runs after the initializers above, and the list keeps the KEYS order.
        tutorialConfigs = KEYS.entries.map {
            getConfig(it, tileData)
        }
    }
}
