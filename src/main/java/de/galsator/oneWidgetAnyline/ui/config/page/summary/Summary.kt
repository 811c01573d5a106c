/*
 * Reads the summary page title and text from a tile's configuration when created, and substitutes
 * an empty string for any key that is not set.
 */
package de.galsator.oneWidgetAnyline.ui.config.page.summary

import de.galsator.endiosone.foundation.model.tile.TileData

class Summary(tileData: TileData) {

    val summaryTitle: String = tileData.configValue(SUMMARY_TITLE).orEmpty()

    val summaryText: String = tileData.configValue(SUMMARY_TEXT).orEmpty()

    companion object Keys {
        private const val SUMMARY_TITLE = "summaryTitle"
        private const val SUMMARY_TEXT = "summaryText"
    }
}
