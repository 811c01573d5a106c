/*
 * Reads the pending page's description, headline, image and navigation strings from the tile
 * configuration, each empty when missing, and exposes them directly instead of as ErrorArgs.
 */
package de.galsator.endiosone.oneWidgetBadersuite.config.page

import de.galsator.endiosone.foundation.model.tile.TileData

class PendingView(tileData: TileData) {
    /**
     * All four are public, so callers read each value separately.
     */
    val pendingViewDescription = tileData.configValue(PENDING_VIEW_DESCRIPTION) ?: ""
    val pendingViewHeadline = tileData.configValue(PENDING_VIEW_HEADLINE) ?: ""
    val pendingViewImage = tileData.configValue(PENDING_VIEW_IMAGE) ?: ""
    val pendingViewNav = tileData.configValue(PENDING_VIEW_NAV) ?: ""

    companion object Keys {
        private const val PENDING_VIEW_DESCRIPTION = "pendingViewDescription"
        private const val PENDING_VIEW_HEADLINE = "pendingViewHeadline"
        private const val PENDING_VIEW_IMAGE = "pendingViewFailedImage"
        private const val PENDING_VIEW_NAV = "pendingViewNav"
    }
}
