/*
 * Reads the confirmation page's texts from the tile configuration once, when the object is built.
 * A missing text becomes an empty string, and a missing or non-numeric day limit becomes zero.
 */
package de.galsator.oneWidgetCssMeter.ui.config.page.confirm

import de.galsator.endiosone.foundation.model.tile.TileData

class Confirm(tileData: TileData) {
    val confirmNav = tileData.configValue(CONFIRM_NAV).orEmpty()
    val confirmHeadline = tileData.configValue(CONFIRM_HEADLINE).orEmpty()
    val confirmDescription = tileData.configValue(CONFIRM_DESCRIPTION).orEmpty()
    val confirmButton = tileData.configValue(CONFIRM_BUTTON).orEmpty()
    /**
     * A value of "14" gives 14, while "abc", "1.5" or no entry at all gives 0.
     */
    val confirmMaxDaysInPast = tileData.configValue(CONFIRM_MAX_DAYS_IN_PAST)?.toIntOrNull() ?: 0

    companion object Keys {
        private const val CONFIRM_NAV = "confirmNav"
        private const val CONFIRM_HEADLINE = "confirmHeadline"
        private const val CONFIRM_DESCRIPTION = "confirmDescription"
        private const val CONFIRM_BUTTON = "confirmButton"
        private const val CONFIRM_MAX_DAYS_IN_PAST = "confirmMaxDaysInPast"
    }
}
