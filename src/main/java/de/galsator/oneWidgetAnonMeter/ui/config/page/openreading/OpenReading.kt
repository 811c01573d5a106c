/*
 * Reads the open-reading page's navigation title, headline, description and cancel and send button
 * labels from the tile configuration once, at construction. Any key that has no configured value
 * becomes an empty string, so callers never handle null.
 */
package de.galsator.oneWidgetAnonMeter.ui.config.page.openreading

import de.galsator.endiosone.foundation.model.tile.TileData

class OpenReading(tileData: TileData) {
    val openReadingNav: String = tileData.configValue(OPEN_READING_NAV) ?: ""
    val openReadingHeadline: String = tileData.configValue(OPEN_READING_HEADLINE) ?: ""
    val openReadingDescription: String = tileData.configValue(OPEN_READING_DESCRIPTION) ?: ""
    val openReadingCTACancel: String = tileData.configValue(OPEN_READING_CTA_CANCEL) ?: ""
    val openReadingCTASend: String = tileData.configValue(OPEN_READING_CTA_SEND) ?: ""

    /**
     * Lookup keys for the tile configuration. Because each property is a val, later changes to the
     * tile data do not reach an existing instance.
     */
    companion object {
        private const val OPEN_READING_NAV = "openReadingNav"
        private const val OPEN_READING_HEADLINE = "openReadingHeadline"
        private const val OPEN_READING_DESCRIPTION = "openReadingDescription"
        private const val OPEN_READING_CTA_CANCEL = "openReadingCTACancel"
        private const val OPEN_READING_CTA_SEND = "openReadingCTASend"
    }
}
