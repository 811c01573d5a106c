/*
 * Turns an error code into the texts, image and flag that an error screen shows, all taken from
 * the tile's configuration. Each known code has its own group of four config keys: nav title,
 * headline, image URL and description. Any other code, including null, uses the generic
 * error-screen group. A missing config value becomes an empty string, and the analytics title is a
 * fixed string in each branch rather than a config value. One CTA flag, read when the mapper is
 * built, is shared by every branch.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.ui.fragments.error

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetCodeGenerator.ui.fragments.error.model.ErrorModel

/**
 * Holds the tile whose config supplies every text, and captures the CTA flag from it at
 * construction, so each mapper is tied to one tile.
 */
class ErrorCodeMapper(private val tileData: TileData) {

    companion object {
        /**
         * Generic group, used by the else branch for null or unrecognised codes.
         */
        const val ERROR_SCREEN_NAV_KEY = "errorViewNav"
        const val ERROR_SCREEN_HEADLINE_KEY = "errorViewHeadline"
        const val ERROR_SCREEN_IMAGE_URL_KEY = "errorViewImage"
        const val ERROR_SCREEN_DESCRIPTION_KEY = "errorViewDescription"
        /**
         * This single key sets shouldShowCTAButton for every error kind; no code has its own CTA
         * key.
         */
        const val ERROR_SCREEN_SHOULD_SHOW_WEB_CTA_KEY = "welcomeViewWebviewError"
        /**
         * Pre-campaign group, chosen for NOT_STARTED.
         */
        const val ERROR_PRE_CAMPAIGN_NAV_KEY = "errorPreCampaignNav"
        const val ERROR_PRE_CAMPAIGN_HEADLINE_KEY = "errorPreCampaignHeadline"
        const val ERROR_PRE_CAMPAIGN_IMAGE_URL_KEY = "errorPreCampaignImage"
        const val ERROR_PRE_CAMPAIGN_DESCRIPTION_KEY = "errorPreCampaignDescription"
        /**
         * Post-campaign group, chosen for FINISHED.
         */
        const val ERROR_POST_CAMPAIGN_NAV_KEY = "errorPostCampaignNav"
        const val ERROR_POST_CAMPAIGN_HEADLINE_KEY = "errorPostCampaignHeadline"
        const val ERROR_POST_CAMPAIGN_IMAGE_URL_KEY = "errorPostCampaignImage"
        const val ERROR_POST_CAMPAIGN_DESCRIPTION_KEY = "errorPostCampaignDescription"
        const val ERROR_CODE_LIMIT_NAV_KEY = "errorCodeLimitNav"
        const val ERROR_CODE_LIMIT_HEADLINE_KEY = "errorCodeLimitHeadline"
        const val ERROR_CODE_LIMIT_IMAGE_URL_KEY = "errorCodeLimitImage"
        const val ERROR_CODE_LIMIT_DESCRIPTION_KEY = "errorCodeLimitDescription"
        const val ERROR_OUT_OF_TIME_NAV_KEY = "errorOutOfTimeNav"
        const val ERROR_OUT_OF_TIME_HEADLINE_KEY = "errorOutOfTimeHeadline"
        const val ERROR_OUT_OF_TIME_IMAGE_URL_KEY = "errorOutOfTimeImage"
        const val ERROR_OUT_OF_TIME_DESCRIPTION_KEY = "errorOutOfTimeDescription"
        /**
         * Interval group for INTERVAL_CODE_LIMIT. Its key strings reuse the errorCodeLimit stem of
         * the CODE_LIMIT group with Interval added, so keep the two groups distinct when editing.
         */
        const val ERROR_INTERVAL_CODE_LIMIT_NAV_KEY = "errorCodeLimitIntervalNav"
        const val ERROR_INTERVAL_CODE_LIMIT_HEADLINE_KEY = "errorCodeLimitIntervalHeadline"
        const val ERROR_INTERVAL_CODE_LIMIT_IMAGE_URL_KEY = "errorCodeLimitIntervalImage"
        const val ERROR_INTERVAL_CODE_LIMIT_DESCRIPTION_KEY = "errorCodeLimitIntervalDescription"
        /**
         * Per-user interval group for INTERVAL_CODE_LIMIT_USER, formed from the stem above plus
         * User.
         */
        const val ERROR_INTERVAL_CODE_LIMIT_USER_NAV_KEY = "errorCodeLimitIntervalUserNav"
        const val ERROR_INTERVAL_CODE_LIMIT_USER_HEADLINE_KEY = "errorCodeLimitIntervalUserHeadline"
        const val ERROR_INTERVAL_CODE_LIMIT_USER_IMAGE_URL_KEY = "errorCodeLimitIntervalUserImage"
        const val ERROR_INTERVAL_CODE_LIMIT_USER_DESCRIPTION_KEY =
            "errorCodeLimitIntervalUserDescription"
    }

    /**
     * Evaluated once in the constructor. String?.toBoolean() gives true only for "true" in any
     * letter case, so a missing key or a value like "1" or "yes" gives false. The texts are looked
     * up again on every call, but this flag is not.
     */
    private val errorScreenShouldShowWebCTAButton =
        tileData.configValue(ERROR_SCREEN_SHOULD_SHOW_WEB_CTA_KEY).toBoolean()

    /**
     * Always returns a fully populated model. Each of the four texts falls back to an empty string
     * when its key is absent, so callers never get null. For example, "CODE_LIMIT" with only the
     * headline configured gives that headline, with an empty nav title, image URL and description.
     */
    fun mapToErrorModel(errorCode: String?): ErrorModel {
        // Matching is exact and case-sensitive on the whole string, so "finished" or " FINISHED"
        // falls through to the generic branch, as null does.
        return when (errorCode) {
            "FINISHED" -> ErrorModel(
                navTitle = tileData.configValue(ERROR_POST_CAMPAIGN_NAV_KEY) ?: "",
                headline = tileData.configValue(ERROR_POST_CAMPAIGN_HEADLINE_KEY) ?: "",
                imageUrl = tileData.configValue(ERROR_POST_CAMPAIGN_IMAGE_URL_KEY) ?: "",
                description = tileData.configValue(ERROR_POST_CAMPAIGN_DESCRIPTION_KEY) ?: "",
                analyticsTitle = "Fehler: Kampagne bereits beendet",
                shouldShowCTAButton = errorScreenShouldShowWebCTAButton
            )

            "NOT_STARTED" -> ErrorModel(
                navTitle = tileData.configValue(ERROR_PRE_CAMPAIGN_NAV_KEY) ?: "",
                headline = tileData.configValue(ERROR_PRE_CAMPAIGN_HEADLINE_KEY) ?: "",
                imageUrl = tileData.configValue(ERROR_PRE_CAMPAIGN_IMAGE_URL_KEY) ?: "",
                description = tileData.configValue(ERROR_PRE_CAMPAIGN_DESCRIPTION_KEY) ?: "",
                analyticsTitle = "Fehler: Kampagne noch nicht gestartet",
                shouldShowCTAButton = errorScreenShouldShowWebCTAButton
            )

            "CODE_LIMIT" -> ErrorModel(
                navTitle = tileData.configValue(ERROR_CODE_LIMIT_NAV_KEY) ?: "",
                headline = tileData.configValue(ERROR_CODE_LIMIT_HEADLINE_KEY) ?: "",
                imageUrl = tileData.configValue(ERROR_CODE_LIMIT_IMAGE_URL_KEY) ?: "",
                description = tileData.configValue(ERROR_CODE_LIMIT_DESCRIPTION_KEY) ?: "",
                analyticsTitle = "Fehler: Keine Codes mehr in Kampagne",
                shouldShowCTAButton = errorScreenShouldShowWebCTAButton
            )

            "OUT_OF_TIME" -> ErrorModel(
                navTitle = tileData.configValue(ERROR_OUT_OF_TIME_NAV_KEY) ?: "",
                headline = tileData.configValue(ERROR_OUT_OF_TIME_HEADLINE_KEY) ?: "",
                imageUrl = tileData.configValue(ERROR_OUT_OF_TIME_IMAGE_URL_KEY) ?: "",
                description = tileData.configValue(ERROR_OUT_OF_TIME_DESCRIPTION_KEY) ?: "",
                analyticsTitle = "Fehler: Außerhalb der täglichen Teilnahmezeit",
                shouldShowCTAButton = errorScreenShouldShowWebCTAButton
            )

            "INTERVAL_CODE_LIMIT" -> ErrorModel(
                navTitle = tileData.configValue(ERROR_INTERVAL_CODE_LIMIT_NAV_KEY) ?: "",
                headline = tileData.configValue(ERROR_INTERVAL_CODE_LIMIT_HEADLINE_KEY) ?: "",
                imageUrl = tileData.configValue(ERROR_INTERVAL_CODE_LIMIT_IMAGE_URL_KEY) ?: "",
                description = tileData.configValue(ERROR_INTERVAL_CODE_LIMIT_DESCRIPTION_KEY) ?: "",
                analyticsTitle = "Fehler: Keine Codes mehr im Intervall",
                shouldShowCTAButton = errorScreenShouldShowWebCTAButton
            )

            "INTERVAL_CODE_LIMIT_USER" -> ErrorModel(
                navTitle = tileData.configValue(ERROR_INTERVAL_CODE_LIMIT_USER_NAV_KEY) ?: "",
                headline = tileData.configValue(ERROR_INTERVAL_CODE_LIMIT_USER_HEADLINE_KEY) ?: "",
                imageUrl = tileData.configValue(ERROR_INTERVAL_CODE_LIMIT_USER_IMAGE_URL_KEY) ?: "",
                description = tileData.configValue(ERROR_INTERVAL_CODE_LIMIT_USER_DESCRIPTION_KEY) ?: "",
                analyticsTitle = "Fehler: Keine Codes mehr für diesen Nutzer im Intervall",
                shouldShowCTAButton = errorScreenShouldShowWebCTAButton
            )

            else -> ErrorModel(
                navTitle = tileData.configValue(ERROR_SCREEN_NAV_KEY) ?: "",
                headline = tileData.configValue(ERROR_SCREEN_HEADLINE_KEY) ?: "",
                imageUrl = tileData.configValue(ERROR_SCREEN_IMAGE_URL_KEY) ?: "",
                description = tileData.configValue(ERROR_SCREEN_DESCRIPTION_KEY) ?: "",
                analyticsTitle = "Fehler: generisch",
                shouldShowCTAButton = errorScreenShouldShowWebCTAButton
            )
        }
    }
}
