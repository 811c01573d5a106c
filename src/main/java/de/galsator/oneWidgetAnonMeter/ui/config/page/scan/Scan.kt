/*
 * Captures the scan page's texts and meter number prefix from the tile configuration at
 * construction. Each key without a value yields an empty string.
 */
package de.galsator.oneWidgetAnonMeter.ui.config.page.scan

import de.galsator.endiosone.foundation.model.tile.TileData

class Scan(tileData: TileData) {
    val scanNav: String = tileData.configValue(SCAN_NAV) ?: ""
    val scanHeadline: String = tileData.configValue(SCAN_HEADLINE) ?: ""
    val scanDescription: String = tileData.configValue(SCAN_DESCRIPTION) ?: ""
    val scanButton: String = tileData.configValue(SCAN_BUTTON) ?: ""
    val scanMeterNumberPrefix: String = tileData.configValue(SCAN_METER_PREFIX) ?: ""

    companion object Keys {
		private const val SCAN_NAV = "scanNav"
		private const val SCAN_HEADLINE = "scanHeadline"
		private const val SCAN_DESCRIPTION = "scanDescription"
		/**
		 * The button label is read from the key scanButtonManual, which differs from the property
		 * name scanButton.
		 */
		private const val SCAN_BUTTON = "scanButtonManual"
		private const val SCAN_METER_PREFIX = "scanMeterNumberPrefix"
    }
}
