/*
 * Builds ErrorArgs for the no-dates case from four tile config values, each empty when missing, so
 * this case shares the argument shape of the error page.
 */
package de.galsator.endiosone.oneWidgetBadersuite.config.page

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorArgs

class NoDatesView(tileData: TileData) {
    private val noDatesDescription = tileData.configValue(NO_DATES_DESCRIPTION) ?: ""
    private val noDatesHeadline = tileData.configValue(NO_DATES_HEADLINE) ?: ""
    private val noDatesImage = tileData.configValue(NO_DATES_IMAGE) ?: ""
    private val noDatesViewNav = tileData.configValue(NO_DATES_VIEW_NAV) ?: ""
    /**
     * Uses the same nav, headline, image, description order that ErrorView passes to ErrorArgs.
     */
    val errorArgs = ErrorArgs(noDatesViewNav, noDatesHeadline, noDatesImage, noDatesDescription)

    companion object Keys {
        private const val NO_DATES_DESCRIPTION = "noDatesDescription"
        private const val NO_DATES_HEADLINE = "noDatesHeadline"
        private const val NO_DATES_IMAGE = "noDatesImage"
        private const val NO_DATES_VIEW_NAV = "noDatesViewNav"
    }
}
