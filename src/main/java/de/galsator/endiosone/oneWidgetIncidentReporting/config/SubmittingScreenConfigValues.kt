/*
 * Reads the texts and illustration URLs for the three screens of an incident submission (in
 * progress, successful, failed) from a tile's configuration values. Every property is read once,
 * when the object is constructed, and is stored as a plain value.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.config

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Takes a non-null tile, unlike the mock settings, which tolerate a missing tile.
 */
class SubmittingScreenConfigValues(tileData: TileData) {

    /**
     * A missing key yields an empty string rather than null, so callers can't tell an unset value
     * from one configured as empty.
     */
    val submittingNavTitle = tileData.configValue(SUBMITTING_SCREEN_NAV_KEY) ?: ""

    val submittingHeadline = tileData.configValue(SUBMITTING_SCREEN_HEADLINE_KEY) ?: ""

    /**
     * The Illustration keys hold what this class exposes as image URLs, and the values are passed
     * through unchecked.
     */
    val submittingImageUrl = tileData.configValue(SUBMITTING_SCREEN_IMAGE_URL_KEY) ?: ""

    val submittingDescription = tileData.configValue(SUBMITTING_SCREEN_DESCRIPTION_KEY) ?: ""

    val successfulNavTitle = tileData.configValue(SUCCESSFUL_SCREEN_NAV_KEY) ?: ""

    val successfulHeadline = tileData.configValue(SUCCESSFUL_SCREEN_HEADLINE_KEY) ?: ""

    val successfulImageUrl = tileData.configValue(SUCCESSFUL_SCREEN_IMAGE_URL_KEY) ?: ""

    val successfulDescription = tileData.configValue(SUCCESSFUL_SCREEN_DESCRIPTION_KEY) ?: ""

    /**
     * Each outcome screen has two button labels, read from the CtaButton and AlternativeButton
     * keys; the submitting screen has no buttons.
     */
    val successfulCTA = tileData.configValue(SUCCESSFUL_SCREEN_CTA_KEY) ?: ""

    val successfulSecondCTA = tileData.configValue(SUCCESSFUL_SCREEN_SECOND_CTA_KEY) ?: ""

    val errorNavTitle = tileData.configValue(ERROR_SCREEN_NAV_KEY) ?: ""

    val errorHeadline = tileData.configValue(ERROR_SCREEN_HEADLINE_KEY) ?: ""

    val errorImageUrl = tileData.configValue(ERROR_SCREEN_IMAGE_URL_KEY) ?: ""

    val errorDescription = tileData.configValue(ERROR_SCREEN_DESCRIPTION_KEY) ?: ""

    val errorCTA = tileData.configValue(ERROR_SCREEN_CTA_KEY) ?: ""

    val errorSecondCTA = tileData.configValue(ERROR_SCREEN_SECOND_CTA_KEY) ?: ""

    /**
     * Keys follow one pattern: the incidentTransmission prefix, then Successful or Error for the
     * outcome screens, then the element name.
     */
    private companion object {
        const val SUBMITTING_SCREEN_NAV_KEY = "incidentTransmissionScreenNavTitle"
        const val SUBMITTING_SCREEN_HEADLINE_KEY = "incidentTransmissionScreenHeadline"
        const val SUBMITTING_SCREEN_IMAGE_URL_KEY = "incidentTransmissionScreenIllustration"
        const val SUBMITTING_SCREEN_DESCRIPTION_KEY = "incidentTransmissionScreenText"

        const val SUCCESSFUL_SCREEN_NAV_KEY = "incidentTransmissionSuccessfulScreenNavTitle"
        const val SUCCESSFUL_SCREEN_HEADLINE_KEY = "incidentTransmissionSuccessfulScreenHeadline"
        const val SUCCESSFUL_SCREEN_IMAGE_URL_KEY = "incidentTransmissionSuccessfulScreenIllustration"
        const val SUCCESSFUL_SCREEN_DESCRIPTION_KEY = "incidentTransmissionSuccessfulScreenText"
        const val SUCCESSFUL_SCREEN_CTA_KEY = "incidentTransmissionSuccessfulScreenCtaButton"
        const val SUCCESSFUL_SCREEN_SECOND_CTA_KEY = "incidentTransmissionSuccessfulScreenAlternativeButton"

        const val ERROR_SCREEN_NAV_KEY = "incidentTransmissionErrorScreenNavTitle"
        const val ERROR_SCREEN_HEADLINE_KEY = "incidentTransmissionErrorScreenHeadline"
        const val ERROR_SCREEN_IMAGE_URL_KEY = "incidentTransmissionErrorScreenIllustration"
        const val ERROR_SCREEN_DESCRIPTION_KEY = "incidentTransmissionErrorScreenText"
        const val ERROR_SCREEN_CTA_KEY = "incidentTransmissionErrorScreenCtaButton"
        const val ERROR_SCREEN_SECOND_CTA_KEY = "incidentTransmissionErrorScreenAlternativeButton"
    }

}
