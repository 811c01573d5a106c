/*
 * Holds the summary step's title, read once from the tile's configuration; a missing value becomes
 * an empty string.
 */
package de.galsator.endiosone.oneWidgetReportShared.common.model.page

import de.galsator.endiosone.foundation.model.tile.TileData

class ConfirmationPage(tileData: TileData) {
    val title = tileData.configValue(Keys.KEY_SUMMARY_TITLE).orEmpty()

    private object Keys {
        /** String. */
        const val KEY_SUMMARY_TITLE = "summaryTitle"
    }
}
