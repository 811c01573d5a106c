/*
 * Collects the meter-reading results page titles and texts from a tile's configuration at
 * construction, reading each absent key as an empty string.
 */
package de.galsator.oneWidgetAnyline.ui.config.page.results

import de.galsator.endiosone.foundation.model.tile.TileData

class Results(tileData: TileData) {

    val resultsTitle: String = tileData.configValue(METER_READING_RESULTS_TITLE).orEmpty()

    val manualTitle: String = tileData.configValue(METER_READING_MANUAL_TITLE).orEmpty()

    val resultsText: String = tileData.configValue(RESULTS_TEXT).orEmpty()

    val resultsBottomText1: String = tileData.configValue(METER_READING_RESULTS_BOTTOM_TEXT_1).orEmpty()

    val resultsBottomText2: String = tileData.configValue(METER_READING_RESULTS_BOTTOM_TEXT_2).orEmpty()

    companion object Keys {
        private const val METER_READING_RESULTS_TITLE = "meterReadingResultsTitle"
        private const val METER_READING_MANUAL_TITLE = "meterReadingManualTitle"
        private const val RESULTS_TEXT = "resultsText"
        // The stored key has no meterReading prefix, unlike the constant's name, so the
        // configuration must use resultsBottomText1 and resultsBottomText2.
        private const val METER_READING_RESULTS_BOTTOM_TEXT_1 = "resultsBottomText1"
        private const val METER_READING_RESULTS_BOTTOM_TEXT_2 = "resultsBottomText2"
    }
}
