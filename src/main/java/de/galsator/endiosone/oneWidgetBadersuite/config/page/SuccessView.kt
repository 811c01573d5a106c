/*
 * Gathers the success page's image, description, headline, navigation and call-to-action values
 * from a TileData in one pass at construction, replacing any null from configValue with an empty
 * string.
 */
package de.galsator.endiosone.oneWidgetBadersuite.config.page

import de.galsator.endiosone.foundation.model.tile.TileData

class SuccessView(tileData: TileData) {
    companion object Keys {
        private const val SUCCESS_VIEW_CTA = "successViewCTA"
        private const val SUCCESS_VIEW_DESCRIPTION = "successViewDescription"
        private const val SUCCESS_VIEW_HEADLINE = "successViewHeadline"
        private const val SUCCESS_VIEW_IMAGE = "successViewImage"
        private const val SUCCESS_VIEW_NAV = "successViewNav"
    }

    /**
     * The image value is held as a plain string, so callers get an empty string when no image is
     * configured.
     */
    val successViewImage: String = tileData.configValue(SUCCESS_VIEW_IMAGE) ?: ""
    val successViewDescription: String = tileData.configValue(SUCCESS_VIEW_DESCRIPTION) ?: ""
    val successViewHeadline: String = tileData.configValue(SUCCESS_VIEW_HEADLINE) ?: ""
    val successViewNav: String = tileData.configValue(SUCCESS_VIEW_NAV) ?: ""
    val successViewCTA: String = tileData.configValue(SUCCESS_VIEW_CTA) ?: ""
}
