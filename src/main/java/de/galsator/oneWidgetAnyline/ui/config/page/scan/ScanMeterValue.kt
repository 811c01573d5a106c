/*
 * Holds the title and text for the meter-value camera page, read once from a tile's configuration
 * at construction, with absent keys giving empty strings.
 */
package de.galsator.oneWidgetAnyline.ui.config.page.scan

import de.galsator.endiosone.foundation.model.tile.TileData

class ScanMeterValue(tileData: TileData) {

    val cameraValueTitle: String = tileData.configValue(CAMERA_VALUE_TITLE).orEmpty()

    val cameraValueText: String = tileData.configValue(CAMERA_VALUE_TEXT).orEmpty()

    companion object Keys {
        private const val CAMERA_VALUE_TITLE = "cameraValueTitle"
        private const val CAMERA_VALUE_TEXT = "cameraValueText"
    }
}
