/*
 * Reads the confirm page's texts and its day limit from TileData once at construction; missing
 * texts become empty strings.
 */
package de.galsator.oneWidgetAnonMeter.ui.config.page.confirm

import de.galsator.endiosone.foundation.model.tile.TileData

class Confirm(tileData: TileData) {

    companion object Keys {
        private const val CONFIRM_NAV = "confirmNav"
        private const val CONFIRM_HEADLINE = "confirmHeadline"
        private const val CONFIRM_DESCRIPTION = "confirmDescription"
        private const val CONFIRM_BUTTON = "confirmButton"
        private const val CONFIRM_MAX_DAYS_IN_PAST = "confirmMaxDaysInPast"
    }

    val confirmNav = tileData.configValue(CONFIRM_NAV).orEmpty()
    val confirmHeadline = tileData.configValue(CONFIRM_HEADLINE).orEmpty()
    val confirmDescription = tileData.configValue(CONFIRM_DESCRIPTION).orEmpty()
    val confirmButton = tileData.configValue(CONFIRM_BUTTON).orEmpty()
    /**
     * A missing or non-numeric value yields 0, e.g. "30" gives 30 while "" or "abc" gives 0.
     */
    val confirmMaxDaysInPast = tileData.configValue(CONFIRM_MAX_DAYS_IN_PAST)?.toIntOrNull() ?: 0

}
