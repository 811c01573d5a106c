/*
 * Builds ErrorArgs for the no-tariffs case from the tile's description, headline, image and
 * navigation values. It uses empty strings for absent keys, so this case goes through the same
 * argument type as errors.
 */
package de.galsator.endiosone.oneWidgetBadersuite.config.page

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error.ErrorArgs

class NoTariffsView(tileData: TileData) {
    private val noTariffsViewDescription = tileData.configValue(NO_TARIFFS_VIEW_DESCRIPTION) ?: ""
    private val noTariffsViewHeadline = tileData.configValue(NO_TARIFFS_VIEW_HEADLINE) ?: ""
    private val noTariffsViewImage = tileData.configValue(NO_TARIFFS_VIEW_IMAGE) ?: ""
    private val noTariffsViewNav = tileData.configValue(NO_TARIFFS_VIEW_NAV) ?: ""
    /**
     * The constructor order is nav, headline, image, description, matching the other ErrorArgs
     * builders in this package.
     */
    val errorArgs =
        ErrorArgs(noTariffsViewNav, noTariffsViewHeadline, noTariffsViewImage, noTariffsViewDescription)

    companion object Keys {
        private const val NO_TARIFFS_VIEW_DESCRIPTION = "noTariffsViewDescription"
        private const val NO_TARIFFS_VIEW_HEADLINE = "noTariffsViewHeadline"
        private const val NO_TARIFFS_VIEW_IMAGE = "noTariffsViewImage"
        private const val NO_TARIFFS_VIEW_NAV = "noTariffsViewNav"
    }
}
