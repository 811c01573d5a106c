/*
 * Reads the error-screen texts from the tile's configuration once, at construction. Together they
 * are the navigation title, headline, description and the labels of the retry and home buttons.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.config.page

import de.galsator.endiosone.foundation.model.tile.TileData

class ErrorScreenConfig(tileData: TileData) {
    companion object Keys {
        private const val NAV_TITLE = "errorScreenTitle"
        private const val HEADER = "errorScreenHeadline"
        private const val FOOTER = "errorScreenDescription"
        private const val RETRY_CTA = "errorScreenRetryCTA"
        private const val HOME_CTA = "errorScreenHomeCTA"
    }

    /**
     * A key missing from the tile data gives an empty string instead of null, so callers never
     * handle null texts.
     */
    val navTitle = tileData.configValue(NAV_TITLE) ?: ""
    val header = tileData.configValue(HEADER) ?: ""
    val footer = tileData.configValue(FOOTER) ?: ""
    val retryButtonText = tileData.configValue(RETRY_CTA) ?: ""
    val homeButtonText = tileData.configValue(HOME_CTA) ?: ""
}
