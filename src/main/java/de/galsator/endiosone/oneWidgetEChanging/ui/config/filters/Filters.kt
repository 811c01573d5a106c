/*
 * Reads the headline and label texts for the station filter screen from the tile's configuration
 * when the object is built.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.config.filters

import de.galsator.endiosone.foundation.model.tile.TileData

class Filters(tileData: TileData) {

    companion object Keys {
        private const val AVAILIBILITY_TEXT = "filterAvailibilityText"
        private const val HEADLINE = "filterHeadline"
        private const val HEADLINE_LEVEL_2_CURRENT = "filterHeadlineLevel2Current"
        private const val HEADLINE_LEVEL_2P_LUG = "filterHeadlineLevel2Plug"
        private const val HEADLINE_LEVEL_2_POWER = "filterHeadlineLevel2Power"
    }

    val headline = tileData.configValue(HEADLINE).orEmpty()
    /**
     * An absent key falls back to an empty string, so the filter screen always receives non-null
     * text.
     */
    val availabilityText = tileData.configValue(AVAILIBILITY_TEXT).orEmpty()
    val headlineCurrent = tileData.configValue(HEADLINE_LEVEL_2_CURRENT).orEmpty()
    val headlinePlug = tileData.configValue(HEADLINE_LEVEL_2P_LUG).orEmpty()
    val headlinePower = tileData.configValue(HEADLINE_LEVEL_2_POWER).orEmpty()
}
