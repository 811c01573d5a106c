/*
 * Reads the texts and one switch for the meter selection page from a tile's configuration, once,
 * when the object is built. Each value comes from TileData.configValue under a fixed key; a
 * missing key becomes an empty string, so the text properties are never null.
 */
package de.galsator.oneWidgetAnonMeter.ui.config.page.meters

import de.galsator.endiosone.foundation.model.tile.TileData

class Meters(tileData: TileData) {
    val metersNav: String
    val metersHeadline: String
    val metersHeadline2: String
    val metersDescription: String
    val metersDescription2: String
    val showContractNumber: Boolean
    
    init {
        metersNav = tileData.configValue(METERS_NAV) ?: ""
        metersHeadline = tileData.configValue(METERS_HEADLINE) ?: ""
        metersHeadline2 = tileData.configValue(METERS_HEADLINE_2) ?: ""
        metersDescription = tileData.configValue(METERS_DESCRIPTION) ?: ""
        metersDescription2 = tileData.configValue(METERS_DESCRIPTION_2) ?: ""
        // Only a value that reads true, ignoring case, turns this on; any other text or a missing
        // key gives false.
        showContractNumber = tileData.configValue(SHOW_CONTRACT_NUMBER)?.toBoolean() ?: false
    }

    companion object {
        private const val METERS_NAV = "contractSelectionNav"
        private const val METERS_HEADLINE = "contractSelectionHeadline"
        private const val METERS_HEADLINE_2 = "meterSelectionHeadline"
        private const val METERS_DESCRIPTION = "contractSelectionDescription"
        private const val METERS_DESCRIPTION_2 = "meterSelectionDescription"
        private const val SHOW_CONTRACT_NUMBER = "showContractNumber"
    }
}
