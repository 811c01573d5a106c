/*
 * Reads the error page's image, description, headline and navigation values from the tile
 * configuration, each empty when absent, and packs them into one ErrorArgs.
 */
package de.galsator.endiosone.oneWidgetBadersuite.config.page

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorArgs

class ErrorView(tileData: TileData) {
    private val errorViewImage = tileData.configValue(ERROR_VIEW_IMAGE) ?: ""
    private val errorViewDescription = tileData.configValue(ERROR_VIEW_DESCRIPTION) ?: ""
    private val errorViewHeadline = tileData.configValue(ERROR_VIEW_HEADLINE) ?: ""
    private val errorViewNav = tileData.configValue(ERROR_VIEW_NAV) ?: ""
    /**
     * The argument order is nav, headline, image, description, which differs from the field order
     * above; swapping two would silently mix up strings of the same type.
     */
    val errorArgs = ErrorArgs(errorViewNav, errorViewHeadline, errorViewImage, errorViewDescription)

    companion object Keys {
        private const val ERROR_VIEW_DESCRIPTION = "errorViewDescription"
        private const val ERROR_VIEW_HEADLINE = "errorViewHeadline"
        private const val ERROR_VIEW_IMAGE = "errorViewImage"
        private const val ERROR_VIEW_NAV = "errorViewNav"
    }
}
