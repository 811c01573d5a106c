/*
 * Holds the reading-reasons page texts, each looked up from the tile configuration by a fixed key
 * when the object is built.
 */
package de.galsator.oneWidgetCssMeter.ui.config.page.readingreasons

import de.galsator.endiosone.foundation.model.tile.TileData

class ReadingReasons(tileData: TileData) {

    /**
     * A missing key falls back to an empty string. The nav key is plural, while the other keys use
     * the singular readingReason prefix.
     */
    val readingReasonsNav = tileData.configValue(READING_REASONS_NAV) ?: ""
    val readingReasonHeadline = tileData.configValue(READING_REASON_HEADLINE) ?: ""
    val readingReasonDescription = tileData.configValue(READING_REASON_DESCRIPTION) ?: ""
    val readingReasonButton = tileData.configValue(READING_REASON_BUTTON) ?: ""

    companion object {
        private const val READING_REASONS_NAV = "readingReasonsNav"
        private const val READING_REASON_HEADLINE = "readingReasonHeadline"
        private const val READING_REASON_DESCRIPTION = "readingReasonDescription"
        private const val READING_REASON_BUTTON = "readingReasonButton"
    }

}
