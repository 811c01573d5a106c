/*
 * Copies the registration page's navigation, headline, description and call-to-action texts out of
 * a TileData at construction, using an empty string for any value configValue returns as null.
 */
package de.galsator.endiosone.oneWidgetBadersuite.config.page

import de.galsator.endiosone.foundation.model.tile.TileData

class RegisterView(tileData: TileData) {
    companion object Keys {
        /**
         * These constants start with REGISTER, but the keys they hold start with registration.
         */
        private const val REGISTER_VIEW_CTA = "registrationViewCTA"
        private const val REGISTER_VIEW_DESCRIPTION = "registrationViewDescription"
        private const val REGISTER_VIEW_HEADLINE = "registrationViewHeadline"
        private const val REGISTER_VIEW_NAV = "registrationViewNav"
    }

    val registrationViewNav: String = tileData.configValue(REGISTER_VIEW_NAV) ?: ""
    val registrationViewHeadline: String = tileData.configValue(REGISTER_VIEW_HEADLINE) ?: ""
    val registrationViewDescription: String = tileData.configValue(REGISTER_VIEW_DESCRIPTION) ?: ""
    val registrationViewCTA: String = tileData.configValue(REGISTER_VIEW_CTA) ?: ""
}
