/*
 * Reads the welcome page's texts and image from a TileData at construction, each falling back to
 * an empty string when configValue returns null. It holds two call-to-action values, keyed for
 * guest and for login, rather than one.
 */
package de.galsator.endiosone.oneWidgetBadersuite.config.page

import de.galsator.endiosone.foundation.model.tile.TileData

class WelcomeView(tileData: TileData) {
    companion object Keys {
        private const val WELCOME_VIEW_CTA_GUEST = "welcomeViewCTAGuest"
        private const val WELCOME_VIEW_CTA_LOGIN = "welcomeViewCTALogin"
        private const val WELCOME_VIEW_DESCRIPTION = "welcomeViewDescription"
        private const val WELCOME_VIEW_HEADLINE = "welcomeViewHeadline"
        private const val WELCOME_VIEW_IMAGE = "welcomeViewImage"
        private const val WELCOME_VIEW_NAV = "welcomeViewNav"
    }

    /**
     * The two keys differ only in their Guest and Login suffixes, so swapping them exchanges the
     * two texts without any error.
     */
    val welcomeViewCTAGuest: String = tileData.configValue(WELCOME_VIEW_CTA_GUEST) ?: ""
    val welcomeViewCTALogin: String = tileData.configValue(WELCOME_VIEW_CTA_LOGIN) ?: ""
    val welcomeViewDescription: String = tileData.configValue(WELCOME_VIEW_DESCRIPTION) ?: ""
    val welcomeViewHeadline: String = tileData.configValue(WELCOME_VIEW_HEADLINE) ?: ""
    val welcomeViewImage: String = tileData.configValue(WELCOME_VIEW_IMAGE) ?: ""
    val welcomeViewNav: String = tileData.configValue(WELCOME_VIEW_NAV) ?: ""
}
