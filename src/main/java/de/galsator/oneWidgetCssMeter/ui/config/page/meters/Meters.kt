/*
 * Reads the meters page's texts and contract-number flag from a tile's configuration once, when
 * the object is built, and exposes them as read-only properties. Any missing text key becomes an
 * empty string.
 */
package de.galsator.oneWidgetCssMeter.ui.config.page.meters

import de.galsator.endiosone.foundation.model.tile.TileData

class Meters(tileData: TileData) {
    val metersNav = tileData.configValue(METERS_NAV).orEmpty()
    val metersHeadline = tileData.configValue(METERS_HEADLINE).orEmpty()
    val metersHeadline2 = tileData.configValue(METERS_HEADLINE_2).orEmpty()
    val metersDescription = tileData.configValue(METERS_DESCRIPTION).orEmpty()
    val metersDescription2 = tileData.configValue(METERS_DESCRIPTION_2).orEmpty()
    /**
     * Only a value equal to "true", ignoring case, sets the flag; a missing key or any other text
     * gives false.
     */
    val showContractNumber = tileData.configValue(SHOW_CONTRACT_NUMBER).toBoolean()

    companion object {
        private const val METERS_NAV = "metersNav"
        private const val METERS_HEADLINE = "metersHeadline"
        private const val METERS_HEADLINE_2 = "metersHeadline2"
        private const val METERS_DESCRIPTION = "metersDescription"
        private const val METERS_DESCRIPTION_2 = "metersDescription2"
        private const val SHOW_CONTRACT_NUMBER = "showContractNumber"
    }
}
