/*
 * Reads the title and text for scanning a meter ID from the tile configuration, using empty
 * strings for absent keys.
 */
package de.galsator.oneWidgetAnylineDigital.ui.config.page.scan

import de.galsator.endiosone.foundation.model.tile.TileData

class ScanMeterId(tileData: TileData) {

  companion object Keys {
    private const val CAMERA_ID_TITLE = "cameraIdTitle"
    private const val CAMERA_TD_TEXT = "cameraIdText"
  }

  val cameraIdTitle = tileData.configValue(CAMERA_ID_TITLE).orEmpty()
  val cameraIdText = tileData.configValue(CAMERA_TD_TEXT).orEmpty()
}
