/*
 * Reads the title, text and image for two dialogs from a tile's configuration, with each dialog
 * under its own set of keys. Values are read once, when the objects are built, and a missing key
 * becomes an empty string.
 */
package de.galsator.oneWidgetAnylineDigital.ui.config.page.dialogs

import de.galsator.endiosone.foundation.model.tile.TileData

class Dialogs(tileData: TileData) {

  /**
   * Both dialog holders are built eagerly from the same tileData.
   */
  val cancel = Cancel(tileData)
  val skipEmail = SkipEmail(tileData)

  class Cancel(tileData: TileData) {
    companion object {
      private const val CANCEL_DIALOG_TITLE = "cancelDialogTitle"
      private const val CANCEL_DIALOG_TEXT = "cancelDialogText"
      private const val CANCEL_DIALOG_IMAGE = "cancelDialogImage"
    }

    val title = tileData.configValue(CANCEL_DIALOG_TITLE).orEmpty()
    val text = tileData.configValue(CANCEL_DIALOG_TEXT).orEmpty()
    val image = tileData.configValue(CANCEL_DIALOG_IMAGE).orEmpty()
  }

  class SkipEmail(tileData: TileData) {
    companion object {
      private const val SKIP_EMAIL_DIALOG_TITLE = "skipEmailDialogTitle"
      private const val SKIP_EMAIL_DIALOG_TEXT = "skipEmailDialogText"
      private const val SKIP_EMAIL_DIALOG_IMAGE = "skipEmailDialogImage"
    }

    val title = tileData.configValue(SKIP_EMAIL_DIALOG_TITLE).orEmpty()
    val text = tileData.configValue(SKIP_EMAIL_DIALOG_TEXT).orEmpty()
    val image = tileData.configValue(SKIP_EMAIL_DIALOG_IMAGE).orEmpty()
  }
}
