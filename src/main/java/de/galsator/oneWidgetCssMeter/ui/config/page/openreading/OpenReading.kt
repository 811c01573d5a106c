/*
 * Reads the five texts of the open-reading page from the tile configuration. Each value is looked
 * up once, when the object is built, and then stored.
 */
package de.galsator.oneWidgetCssMeter.ui.config.page.openreading

import de.galsator.endiosone.foundation.model.tile.TileData

class OpenReading(tileData: TileData) {

    /**
     * A key that configValue answers with null is stored as an empty string, so none of these
     * properties is ever null.
     */
    val openReadingCTACancel = tileData.configValue(OPEN_READING_CTA_CANCEL) ?: ""
    val openReadingCTASend = tileData.configValue(OPEN_READING_CTA_SEND) ?: ""
    val openReadingDescription = tileData.configValue(OPEN_READING_DESCRIPTION) ?: ""
    val openReadingHeadline = tileData.configValue(OPEN_READING_HEADLINE) ?: ""
    val openReadingNav = tileData.configValue(OPEN_READING_NAV) ?: ""

    companion object {
        private const val OPEN_READING_NAV = "openReadingNav"
        private const val OPEN_READING_DESCRIPTION = "openReadingDescription"
        private const val OPEN_READING_HEADLINE = "openReadingHeadline"
        private const val OPEN_READING_CTA_SEND = "openReadingCTASend"
        private const val OPEN_READING_CTA_CANCEL = "openReadingCTACancel"
    }
}
