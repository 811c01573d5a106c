/*
 * Reads a tile's configuration once, at construction, into typed read-only properties for the
 * campaign, the welcome screen and the code screen. Every value comes from tileData.configValue
 * under a key kept in the private companion. Text values fall back to an empty string, flags to
 * false, and dates to null. Because each property is a val with an initializer, later changes to
 * the tile are not seen until a new instance is built.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.config

import de.galsator.endiosone.foundation.model.tile.TileData
import java.util.Date

class CodeGeneratorConfigValues(
    tileData: TileData,
) {

    val widgetTitle: String = tileData.title

    // Campaign
    val isLoginRequired = tileData.configValue(LOGIN_REQUIRED_KEY).toBoolean()
    /**
     * The raw value is taken as milliseconds since the epoch, so "1500" becomes a Date 1.5 seconds
     * after it. A missing key gives null. A value that is not a whole number makes toLong throw
     * NumberFormatException, which aborts construction.
     */
    val campaignStartDate: Date? = tileData.configValue(CAMPAIGN_START_KEY)?.toLong()?.toDate()
    val campaignEndDate: Date? = tileData.configValue(CAMPAIGN_END_KEY)?.toLong()?.toDate()
    /**
     * Kotlin's String?.toBoolean yields true only for "true" in any letter case, so "TRUE" gives
     * true while "yes", "1" or a missing key give false.
     */
    val isIndividualCodeURL = tileData.configValue(INDIVIDUAL_CODE_URL).toBoolean()

    // Welcome Screen
    val welcomeScreenNavTitle: String = tileData.configValue(WELCOME_SCREEN_NAV_KEY) ?: ""
    /**
     * An absent key becomes an empty string, so screens never get null but cannot tell a missing
     * value from one set to empty.
     */
    val welcomeScreenHeadline: String = tileData.configValue(WELCOME_SCREEN_HEADLINE_KEY) ?: ""
    val welcomeScreenImageUrl: String = tileData.configValue(WELCOME_SCREEN_IMAGE_URL_KEY) ?: ""
    val welcomeScreenDescription: String =
        tileData.configValue(WELCOME_SCREEN_DESCRIPTION_KEY) ?: ""
    val welcomeScreenWebUrl: String = tileData.configValue(WELCOME_SCREEN_WEB_URL_KEY) ?: ""
    val welcomeScreenWebCTA: String = tileData.configValue(WELCOME_SCREEN_WEB_CTA_KEY) ?: ""
    /**
     * Follows the same parsing rule as the other flags: anything but a case-insensitive "true"
     * counts as false.
     */
    val welcomeScreenShouldShowWebCTAButton: Boolean =
        tileData.configValue(WELCOME_SCREEN_SHOULD_SHOW_WEB_CTA_KEY).toBoolean()
    val welcomeScreenCTA: String = tileData.configValue(WELCOME_SCREEN_CTA_KEY) ?: ""

    // Code Screen
    val codeScreenNavTitle: String = tileData.configValue(CODE_SCREEN_NAV_KEY) ?: ""
    val codeScreenHeadline: String = tileData.configValue(CODE_SCREEN_HEADLINE_KEY) ?: ""
    val codeScreenImageUrl: String = tileData.configValue(CODE_SCREEN_IMAGE_URL_KEY) ?: ""
    val codeScreenDescription: String = tileData.configValue(CODE_SCREEN_DESCRIPTION_KEY) ?: ""
    /**
     * Filled from the code screen's web CTA key, not a key of its own.
     */
    val codeScreenRedeemCTA: String = tileData.configValue(CODE_SCREEN_WEB_CTA_KEY) ?: ""
    val codeScreenCopyCTA: String = tileData.configValue(CODE_SCREEN_COPY_CTA_KEY) ?: ""
    val codeScreenInfoHeadline: String = tileData.configValue(CODE_SCREEN_INFO_HEADLINE_KEY) ?: ""
    val codeScreenInfoText: String = tileData.configValue(CODE_SCREEN_INFO_TEXT_KEY) ?: ""

    /**
     * Wraps the epoch-millisecond count in java.util.Date, whose constructor takes milliseconds.
     */
    private fun Long.toDate(): Date = Date(this)

    /**
     * All keys are marked deprecated, so each read above compiles with a deprecation warning.
     */
    private companion object {
        @Deprecated("Legacy config key.")
        const val LOGIN_REQUIRED_KEY = "loginRequired"

        @Deprecated("Legacy config key.")
        const val CAMPAIGN_START_KEY = "campaignStart"

        @Deprecated("Legacy config key.")
        const val CAMPAIGN_END_KEY = "campaignEnd"

        @Deprecated("Legacy config key.")
        const val INDIVIDUAL_CODE_URL = "individualCodeURL"

        @Deprecated("Legacy config key.")
        const val WELCOME_SCREEN_NAV_KEY = "welcomeViewNav"

        @Deprecated("Legacy config key.")
        const val WELCOME_SCREEN_HEADLINE_KEY = "welcomeViewHeadline"

        @Deprecated("Legacy config key.")
        const val WELCOME_SCREEN_IMAGE_URL_KEY = "welcomeViewImage"

        @Deprecated("Legacy config key.")
        const val WELCOME_SCREEN_DESCRIPTION_KEY = "welcomeViewDescription"

        @Deprecated("Legacy config key.")
        const val WELCOME_SCREEN_WEB_URL_KEY = "welcomeViewWebviewURL"

        @Deprecated("Legacy config key.")
        const val WELCOME_SCREEN_WEB_CTA_KEY = "welcomeViewWebviewCTA"

        @Deprecated("Legacy config key.")
        const val WELCOME_SCREEN_SHOULD_SHOW_WEB_CTA_KEY = "welcomeViewWebview"

        @Deprecated("Legacy config key.")
        const val WELCOME_SCREEN_CTA_KEY = "welcomeViewCTA"

        @Deprecated("Legacy config key.")
        const val CODE_SCREEN_NAV_KEY = "codeViewNav"

        @Deprecated("Legacy config key.")
        const val CODE_SCREEN_HEADLINE_KEY = "codeViewHeadline"

        @Deprecated("Legacy config key.")
        const val CODE_SCREEN_IMAGE_URL_KEY = "codeViewImage"

        @Deprecated("Legacy config key.")
        const val CODE_SCREEN_DESCRIPTION_KEY = "codeViewCodeDescription"

        @Deprecated("Legacy config key.")
        const val CODE_SCREEN_COPY_CTA_KEY = "codeCopyCTA"

        @Deprecated("Legacy config key.")
        const val CODE_SCREEN_WEB_CTA_KEY = "codeViewWebviewCTA"

        @Deprecated("Legacy config key.")
        const val CODE_SCREEN_INFO_HEADLINE_KEY = "codeViewInfoHeadline"

        @Deprecated("Legacy config key.")
        const val CODE_SCREEN_INFO_TEXT_KEY = "codeViewInfoText"
    }
}
