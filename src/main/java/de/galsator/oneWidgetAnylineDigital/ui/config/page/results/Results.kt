/*
 * Collects the meter reading results page texts from the tile configuration: a results title, a
 * manual entry title, a body text and two bottom texts. Each is read once when the object is
 * built, and any key the configuration lacks gives an empty string rather than null.
 */
package de.galsator.oneWidgetAnylineDigital.ui.config.page.results

import de.galsator.endiosone.foundation.model.tile.TileData

class Results(tileData: TileData) {

  companion object Keys {
    private const val METER_READING_RESULTS_TITLE = "meterReadingResultsTitle"
    private const val METER_READING_MANUAL_TITLE = "meterReadingManualTitle"
    private const val RESULTS_TEXT = "resultsText"
    private const val METER_READING_RESULTS_BOTTOM_TEXT_1 = "resultsBottomText1"
    private const val METER_READING_RESULTS_BOTTOM_TEXT_2 = "resultsBottomText2"
  }

  val resultsTitle = tileData.configValue(METER_READING_RESULTS_TITLE).orEmpty()
  val manualTitle = tileData.configValue(METER_READING_MANUAL_TITLE).orEmpty()
  val resultsText = tileData.configValue(RESULTS_TEXT).orEmpty()
  val resultsBottomText1 = tileData.configValue(METER_READING_RESULTS_BOTTOM_TEXT_1).orEmpty()
  val resultsBottomText2 = tileData.configValue(METER_READING_RESULTS_BOTTOM_TEXT_2).orEmpty()
}
