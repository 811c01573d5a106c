/*
 * Provides two meter ID titles from the tile configuration, one for scanned results and one for
 * manual entry. Both are read once at construction, and an absent key gives an empty string.
 */
package de.galsator.oneWidgetAnylineDigital.ui.config.page.meterid

import de.galsator.endiosone.foundation.model.tile.TileData

class MeterIdTitle(tileData: TileData) {
  companion object Keys {
    private const val METER_ID_RESULTS_TITLE = "meterIdResultsTitle"
    private const val METER_ID_MANUAL_TITLE = "meterIdManualTitle"
  }

  val meterIdResultsTitle = tileData.configValue(METER_ID_RESULTS_TITLE).orEmpty()
  val meterIdManualTitle = tileData.configValue(METER_ID_MANUAL_TITLE).orEmpty()
}
