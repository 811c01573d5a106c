/*
 * Reads one licence key string from the tile's configuration when the object is built.
 */
package de.galsator.oneWidgetAnylineDigital.ui.config.page.license

import de.galsator.endiosone.foundation.model.tile.TileData

class Licence(tileData: TileData) {

  companion object {
    private const val LICENCE_KEY = "APIKey082022-Android"
  }

  /**
   * Null when the key is absent.
   */
  val licenceKey = tileData.configValue(LICENCE_KEY)
}
