/*
 * Holds the title and text for the meter-ID camera page, read once from a tile's configuration,
 * with missing keys yielding empty strings.
 */
package de.galsator.oneWidgetAnyline.ui.config.page.scan

import de.galsator.endiosone.foundation.model.tile.TileData

class ScanMeterId(tileData: TileData) {

    val cameraIdTitle: String = tileData.configValue(CAMERA_ID_TITLE).orEmpty()

    val cameraIdText: String = tileData.configValue(CAMERA_TD_TEXT).orEmpty()

    companion object Keys {
        private const val CAMERA_ID_TITLE = "cameraIdTitle"
        private const val CAMERA_TD_TEXT = "cameraIdText"
    }
}
