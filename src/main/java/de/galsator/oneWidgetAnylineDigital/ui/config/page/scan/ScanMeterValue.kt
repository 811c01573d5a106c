/*
 * Reads the title and text for the meter value scan from the tile configuration once at
 * construction, leaving either empty when its key is missing.
 */
package de.galsator.oneWidgetAnylineDigital.ui.config.page.scan

import de.galsator.endiosone.foundation.model.tile.TileData

class ScanMeterValue(tileData: TileData) {

  companion object Keys {
    private const val CAMERA_VALUE_TITLE = "cameraValueTitle"
    private const val CAMERA_VALUE_TEXT = "cameraValueText"
  }

  val cameraValueTitle = tileData.configValue(CAMERA_VALUE_TITLE).orEmpty()
  val cameraValueText = tileData.configValue(CAMERA_VALUE_TEXT).orEmpty()
}
