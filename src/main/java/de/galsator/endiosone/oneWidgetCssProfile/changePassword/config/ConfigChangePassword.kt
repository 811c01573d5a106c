/*
 * Reads the change-password screen's texts and its validation pattern from a tile's configuration
 * once, at construction, each under a fixed private key. Text values that come back null become an
 * empty string, so views can bind them without null checks, while the pattern stays nullable.
 */
package de.galsator.endiosone.oneWidgetCssProfile.changePassword.config

import de.galsator.endiosone.foundation.model.tile.TileData

class ConfigChangePassword(tileData: TileData) {

    val navTitle = tileData.configValue(CSS_PROFILE_CHANGE_PASSWORD_NAV_TITLE) ?: ""
    val headline = tileData.configValue(CSS_PROFILE_CHANGE_PASSWORD_HEADLINE) ?: ""
    val description = tileData.configValue(CSS_PROFILE_CHANGE_PASSWORD_DESCRIPTION) ?: ""
    val ctaText = tileData.configValue(CSS_PROFILE_CHANGE_PASSWORD_CTA_TEXT) ?: ""
    val hintHeadline = tileData.configValue(CSS_PROFILE_CHANGE_PASSWORD_HINT_HEADLINE) ?: ""
    val hintDescription = tileData.configValue(CSS_PROFILE_CHANGE_PASSWORD_HINT_DESCRIPTION) ?: ""
    /**
     * Kept nullable, unlike the texts, so a missing pattern can be told apart from one that is
     * set; a null here must be handled before any matching.
     */
    val passwordValidationRegex = tileData.configValue(CSS_PROFILE_CHANGE_PASSWORD_VALIDATION_REGEX)

    /**
     * Private key names; changing one changes which configuration entry is read, so each must
     * match the key the tile data carries.
     */
    private companion object {

        @Deprecated("Should not be used at another place then in ConfigChangePasword!")
        const val CSS_PROFILE_CHANGE_PASSWORD_NAV_TITLE = "passwordChangeNav"

        @Deprecated("Should not be used at another place then in ConfigChangePasword!")
        const val CSS_PROFILE_CHANGE_PASSWORD_HEADLINE = "passwordChangeHeadline"

        @Deprecated("Should not be used at another place then in ConfigChangePasword!")
        const val CSS_PROFILE_CHANGE_PASSWORD_DESCRIPTION = "passwordChangeDescription"

        @Deprecated("Should not be used at another place then in ConfigChangePasword!")
        const val CSS_PROFILE_CHANGE_PASSWORD_CTA_TEXT = "passwordChangeCTA"

        @Deprecated("Should not be used at another place then in ConfigChangePasword!")
        const val CSS_PROFILE_CHANGE_PASSWORD_HINT_HEADLINE = "passwordChangeHintHeadline"

        @Deprecated("Should not be used at another place then in ConfigChangePasword!")
        const val CSS_PROFILE_CHANGE_PASSWORD_HINT_DESCRIPTION = "passwordChangeHintText"

        @Deprecated("Should not be used at another place then in ConfigChangePasword!")
        const val CSS_PROFILE_CHANGE_PASSWORD_VALIDATION_REGEX = "passwordChangeRegEx"
    }
}
