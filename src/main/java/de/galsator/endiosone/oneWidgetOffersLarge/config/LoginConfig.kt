/*
 * Reads the texts for three login stages from a tile's configuration: the plain login screen, the
 * invitation-code login and its success screen. Each value is read once, at construction, by a
 * private key, and absent values become empty strings.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.config

import de.galsator.endiosone.foundation.model.tile.TileData

class LoginConfig(tileData: TileData) {

    /**
     * These three texts are for the plain login screen.
     */
    val loginTitle = tileData.configValue(LOGIN_TITLE).orEmpty()
    val loginHeadline = tileData.configValue(LOGIN_HEADLINE).orEmpty()
    val loginDescription = tileData.configValue(LOGIN_DESCRIPTION).orEmpty()

    /**
     * These texts are for the login with an invitation code.
     */
    val titleLoginInvitationCode = tileData.configValue(TITLE_LOGIN_INVITATION_CODE).orEmpty()
    val headlineLoginInvitationCode = tileData.configValue(HEADLINE_LOGIN_INVITATION_CODE).orEmpty()
    val descriptionLoginInvitationCode = tileData.configValue(DESCRIPTION_LOGIN_INVITATION_CODE).orEmpty()

    /**
     * These texts are shown once the invitation-code login has succeeded.
     */
    val titleLoginInvitationCodeSuccess = tileData.configValue(TITLE_LOGIN_INVITATION_CODE_SUCCESS).orEmpty()
    val headlineLoginInvitationCodeSuccess = tileData.configValue(HEADLINE_LOGIN_INVITATION_CODE_SUCCESS).orEmpty()
    val descriptionLoginInvitationCodeSuccess = tileData.configValue(DESCRIPTION_LOGIN_INVITATION_CODE_SUCCESS).orEmpty()

    /**
     * The key strings must match the configuration exactly; an unknown key gives an empty text
     * rather than an error.
     */
    companion object Keys {

        private const val LOGIN_TITLE = "loginTitle"
        private const val LOGIN_HEADLINE = "loginHeadline"
        private const val LOGIN_DESCRIPTION = "loginDescription"

        private const val TITLE_LOGIN_INVITATION_CODE = "titleLoginInvitationCode"
        private const val HEADLINE_LOGIN_INVITATION_CODE = "headlineLoginInvitationCode"
        private const val DESCRIPTION_LOGIN_INVITATION_CODE = "descriptionLoginInvitationCode"

        private const val TITLE_LOGIN_INVITATION_CODE_SUCCESS = "titleLoginInvitationCodeSuccess"
        private const val HEADLINE_LOGIN_INVITATION_CODE_SUCCESS = "headlineLoginInvitationCodeSuccess"
        private const val DESCRIPTION_LOGIN_INVITATION_CODE_SUCCESS = "descriptionLoginInvitationCodeSuccess"
    }
}
