/*
 * Reads the two meter-id screen titles, one for the results view and one for the manual-entry
 * view, from the tile config. A missing key yields an empty string.
 */
package de.galsator.oneWidgetAnyline.ui.config.page.meterid

import de.galsator.endiosone.foundation.model.tile.TileData

class MeterIdTitle(tileData: TileData) {

    val meterIdResultsTitle: String = tileData.configValue(METER_ID_RESULTS_TITLE).orEmpty()
    val meterIdManualTitle: String = tileData.configValue(METER_ID_MANUAL_TITLE).orEmpty()

    companion object Keys {
        private const val METER_ID_MANUAL_TITLE = "meterIdManualTitle"
        private const val METER_ID_RESULTS_TITLE = "meterIdResultsTitle"
    }
}
