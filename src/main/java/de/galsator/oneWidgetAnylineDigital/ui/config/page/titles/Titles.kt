/*
 * Collects the manual-entry and results titles for the meter ID and the meter reading from a
 * tile's configuration. Each value is read once, when the object is built, and an empty string
 * takes the place of a missing key.
 */
package de.galsator.oneWidgetAnylineDigital.ui.config.page.titles

import de.galsator.endiosone.foundation.model.tile.TileData

class Titles(tileData: TileData) {

    val meterIdManual = tileData.configValue(METER_ID_MANUAL_TITLE) ?: ""
    val meterIdResults = tileData.configValue(METER_ID_RESULTS_TITLE) ?: ""
    val meterReadingManual = tileData.configValue(METER_READING_MANUAL_TITLE) ?: ""
    val meterReadingResults = tileData.configValue(METER_READING_RESULTS_TITLE) ?: ""

    companion object Keys {
        private const val METER_ID_MANUAL_TITLE = "meterIdManualTitle"
        private const val METER_ID_RESULTS_TITLE = "meterIdResultsTitle"
        private const val METER_READING_MANUAL_TITLE = "meterReadingManualTitle"
        private const val METER_READING_RESULTS_TITLE = "meterReadingResultsTitle"
    }
}
