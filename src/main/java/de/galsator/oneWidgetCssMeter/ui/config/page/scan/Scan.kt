/*
 * Holds the scan page texts, read once from the tile configuration when the object is constructed.
 */
package de.galsator.oneWidgetCssMeter.ui.config.page.scan

import de.galsator.endiosone.foundation.model.tile.TileData

class Scan(tileData: TileData) {

    /**
     * A null from configValue becomes an empty string, so callers never see null here.
     */
    val scanNav = tileData.configValue(SCAN_NAV) ?: ""
    val scanHeadline = tileData.configValue(SCAN_HEADLINE) ?: ""
    val scanDescription = tileData.configValue(SCAN_DESCRIPTION) ?: ""
    val scanButton = tileData.configValue(SCAN_BUTTON) ?: ""

    companion object Keys {
        private const val SCAN_NAV = "scanNav"
        private const val SCAN_HEADLINE = "scanHeadline"
        private const val SCAN_DESCRIPTION = "scanDescription"
        private const val SCAN_BUTTON = "scanButton"
    }

}
