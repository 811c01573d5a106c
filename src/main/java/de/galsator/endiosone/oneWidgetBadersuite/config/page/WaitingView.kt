/*
 * Reads the waiting page's description, headline, image and navigation values from a TileData
 * once, at construction, and exposes them as non-null strings.
 */
package de.galsator.endiosone.oneWidgetBadersuite.config.page

import de.galsator.endiosone.foundation.model.tile.TileData

class WaitingView(tileData: TileData) {
    companion object Keys {
        private const val WAITING_VIEW_DESCRIPTION = "waitingViewDescription"
        private const val WAITING_VIEW_HEADLINE = "waitingViewHeadline"
        private const val WAITING_VIEW_IMAGE = "waitingViewImage"
        private const val WAITING_VIEW_NAV = "waitingViewNav"
    }

    val waitingViewDescription: String = tileData.configValue(WAITING_VIEW_DESCRIPTION) ?: ""
    val waitingViewHeadline: String = tileData.configValue(WAITING_VIEW_HEADLINE) ?: ""
    /**
     * This page has no call-to-action key, and an empty string here means no image is configured.
     */
    val waitingViewImage: String = tileData.configValue(WAITING_VIEW_IMAGE) ?: ""
    val waitingViewNav: String = tileData.configValue(WAITING_VIEW_NAV) ?: ""
}
