/*
 * Reads the manual entering page's texts and a day limit from the tile configuration at
 * construction. Only the navigation text defaults to empty; the other texts stay null when
 * missing.
 */
package de.galsator.oneWidgetAnonMeter.ui.config.page.manualentering

import de.galsator.endiosone.foundation.model.tile.TileData

class ManualEntering(tileData: TileData) {

    val manualEnteringNav: String = tileData.configValue(MANUAL_ENTERING_NAV).orEmpty()
    val manualEnteringManualHeadline: String? = tileData.configValue(MANUAL_ENTERING_MANUAL_HEADLINE)
    val manualEnteringScanHeadline: String? = tileData.configValue(MANUAL_ENTERING_SCAN_HEADLINE)
    val manualEnteringButton: String? = tileData.configValue(MANUAL_ENTERING_INPUT_BUTTON)
    val manualEnteringDescription: String? = tileData.configValue(MANUAL_ENTERING_DESCRIPTION)
    /**
     * A missing key or a non-numeric value yields 0; a numeric value is parsed, so "14" gives 14.
     */
    val manualEnteringMaxDaysInput: Int = tileData.configValue(MANUAL_ENTERING_MAX_DAYS_INPUT)?.toIntOrNull() ?: 0

    companion object {
        private const val MANUAL_ENTERING_NAV = "manualEnteringNav"
        /**
         * Several properties read keys that differ from their names: the headlines and the button
         * use keys starting with dataInput.
         */
        private const val MANUAL_ENTERING_MANUAL_HEADLINE = "dataInputHeadlineManual"
        private const val MANUAL_ENTERING_SCAN_HEADLINE = "dataInputHeadlineAfterScan"
        private const val MANUAL_ENTERING_INPUT_BUTTON = "dataInputButton"
        private const val MANUAL_ENTERING_DESCRIPTION = "manualEnteringDescription"
        private const val MANUAL_ENTERING_MAX_DAYS_INPUT = "dataInputMaxDaysInPast"
    }

}
