/*
 * Looks up a help title and image from the tile's configuration.
 */
package de.galsator.oneWidgetAnylineDigital.ui.config.page.help

import de.galsator.endiosone.foundation.model.tile.TileData

class Help(tileData: TileData) {

  companion object {
    private const val HELP_TITLE = "helpTitle"
    private const val HELP_IMAGE = "helpImage"
  }

  /**
   * There is no orEmpty here, so a missing key leaves the value null.
   */
  val title = tileData.configValue(HELP_TITLE)
  val image = tileData.configValue(HELP_IMAGE)
}
