/*
 * Holds the texts of the scan confirmation page, read once from the tile configuration when the
 * object is constructed. An empty string stands in for any key the configuration lacks.
 */
package de.galsator.oneWidgetCssMeter.ui.config.page.scan

import de.galsator.endiosone.foundation.model.tile.TileData

class ScanConfirm(tileData: TileData) {

    val scanConfirmNav = tileData.configValue(SCAN_CONFIRM_NAV) ?: ""
    val scanConfirmHeadline = tileData.configValue(SCAN_CONFIRM_HEADLINE) ?: ""
    val scanConfirmDescription = tileData.configValue(SCAN_CONFIRM_DESCRIPTION) ?: ""
    val scanConfirmButton = tileData.configValue(SCAN_CONFIRM_BUTTON) ?: ""

    companion object Keys {
        /**
         * These keys are private to the companion, so only this class can read them.
         */
        private const val SCAN_CONFIRM_NAV = "scanConfirmNav"
        private const val SCAN_CONFIRM_HEADLINE = "scanConfirmHeadline"
        private const val SCAN_CONFIRM_DESCRIPTION = "scanConfirmDescription"
        private const val SCAN_CONFIRM_BUTTON = "scanConfirmButton"
    }

}
