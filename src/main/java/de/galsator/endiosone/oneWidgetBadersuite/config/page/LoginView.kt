/*
 * Reads the login page's texts from the tile configuration: navigation, headline, description, the
 * forgot-password link and label, and the register and continue labels. Each falls back to an
 * empty string when its key is missing.
 */
package de.galsator.endiosone.oneWidgetBadersuite.config.page

import de.galsator.endiosone.foundation.model.tile.TileData

class LoginView(tileData: TileData) {
    val loginViewNav = tileData.configValue(LOGIN_VIEW_NAV) ?: ""
    val loginViewHeadline = tileData.configValue(LOGIN_VIEW_HEADLINE) ?: ""
    val loginViewDescription = tileData.configValue(LOGIN_VIEW_DESCRIPTION) ?: ""

    /**
     * Stored as a raw string; when the key is not configured it is empty, not null.
     */
    val loginViewForgotPasswordURL = tileData.configValue(LOGIN_VIEW_FORGOT_PASSWORD_URL) ?: ""
    val loginViewForgotPasswordLabel =
        tileData.configValue(LOGIN_VIEW_FORGOT_PASSWORD_LABEL) ?: ""

    val loginViewRegisterLabel =
        tileData.configValue(LOGIN_VIEW_REGISTER_LABEL) ?: ""

    val loginViewContinueLabel =
        tileData.configValue(LOGIN_VIEW_CONTINUE_LABEL) ?: ""

    /**
     * Lookups use these literal strings, so each must match the configuration's key name exactly.
     */
    companion object Keys {
        private const val LOGIN_VIEW_NAV = "loginViewNav"
        private const val LOGIN_VIEW_HEADLINE = "loginViewHeadline"
        private const val LOGIN_VIEW_DESCRIPTION = "loginViewDescription"
        private const val LOGIN_VIEW_FORGOT_PASSWORD_URL = "loginViewForgotPasswordURL"
        private const val LOGIN_VIEW_FORGOT_PASSWORD_LABEL = "loginViewForgotPasswordLabel"
        private const val LOGIN_VIEW_REGISTER_LABEL = "loginViewRegisterLabel"
        private const val LOGIN_VIEW_CONTINUE_LABEL = "loginViewContinueLabel"
    }
}
