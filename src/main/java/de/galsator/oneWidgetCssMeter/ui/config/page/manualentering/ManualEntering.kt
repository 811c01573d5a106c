/*
 * Reads the manual entering page's navigation, headline and description texts from the tile config
 * once, at construction.
 */
package de.galsator.oneWidgetCssMeter.ui.config.page.manualentering

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Class, which represents the config for the manual entering page
 */
class ManualEntering(tileData: TileData) {
    companion object {
        private const val MANUAL_ENTERING_NAV = "manualEnteringNav"
        private const val MANUAL_ENTERING_HEADLINE = "manualEnteringHeadline"
        private const val MANUAL_ENTERING_DESCRIPTION = "manualEnteringDescription"
    }

    val manualEnteringNav = tileData.configValue(MANUAL_ENTERING_NAV) ?: ""
    /**
     * Unlike the nav text, headline and description get no empty-string default and stay null when
     * the config yields none.
     */
    val manualEnteringHeadline = tileData.configValue(MANUAL_ENTERING_HEADLINE)
    val manualEnteringDescription = tileData.configValue(MANUAL_ENTERING_DESCRIPTION)
}
