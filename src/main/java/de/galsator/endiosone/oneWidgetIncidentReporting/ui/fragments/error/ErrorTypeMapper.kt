/*
 * Builds an error screen's text model for a given error type by reading six tile configuration
 * values. Each error type has its own key set: nav title, headline, illustration, text,
 * call-to-action button and alternative button. A missing value becomes an empty string, so the
 * resulting model never holds null texts. ErrorFragment creates this with the shared tile data and
 * calls the mapper once per screen.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.error

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.error.model.ErrorModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.error.model.ErrorType

class ErrorTypeMapper(private val tileData: TileData) {

    companion object {

        /**
         * The ERROR_CATEGORIES keys, with the attribute prefix, serve ErrorType.DATA_FORM, not a
         * type named after categories.
         */
        const val ERROR_CATEGORIES_NAV_KEY = "attributeErrorScreenNavTitle"
        const val ERROR_CATEGORIES_HEADLINE_KEY = "attributeErrorScreenHeadline"
        const val ERROR_CATEGORIES_IMAGE_KEY = "attributeErrorScreenIllustration"
        const val ERROR_CATEGORIES_DESCRIPTION_KEY = "attributeErrorScreenText"
        const val ERROR_CATEGORIES_PRIMARY_BUTTON_KEY = "attributeErrorScreenCtaButton"
        const val ERROR_CATEGORIES_SECONDARY_BUTTON_KEY =
            "attributeErrorScreenAlternativeButton"

        const val ERROR_INCIDENT_MAP_NAV_KEY = "incidentErrorScreenNavTitle"
        const val ERROR_INCIDENT_MAP_HEADLINE_KEY = "incidentErrorScreenHeadline"
        const val ERROR_INCIDENT_MAP_IMAGE_KEY = "incidentErrorScreenIllustration"
        const val ERROR_INCIDENT_MAP_DESCRIPTION_KEY = "incidentErrorScreenText"
        const val ERROR_INCIDENT_MAP_PRIMARY_BUTTON_KEY = "incidentErrorScreenCtaButton"
        const val ERROR_INCIDENT_MAP_SECONDARY_BUTTON_KEY =
            "incidentErrorScreenAlternativeButton"

        const val ERROR_INCIDENT_DETAILS_NAV_KEY = "incidentDetailsErrorScreenNavTitle"
        const val ERROR_INCIDENT_DETAILS_HEADLINE_KEY = "incidentDetailsErrorScreenHeadline"
        const val ERROR_INCIDENT_DETAILS_IMAGE_KEY = "incidentDetailsErrorScreenIllustration"
        const val ERROR_INCIDENT_DETAILS_DESCRIPTION_KEY = "incidentDetailsErrorScreenText"
        const val ERROR_INCIDENT_DETAILS_PRIMARY_BUTTON_KEY = "incidentDetailsErrorScreenCtaButton"
        const val ERROR_INCIDENT_DETAILS_SECONDARY_BUTTON_KEY =
            "incidentDetailsErrorScreenAlternativeButton"
    }

    /**
     * The when is the expression body, so it must cover every ErrorType; a new type needs its own
     * branch and key set here. Arguments are positional, so each branch must keep the order:
     * title, headline, image, text, primary button, secondary button.
     */
    fun mapToErrorModel(errorType: ErrorType) =
        when (errorType) {
            // If, for example, incidentErrorScreenText is absent from the tile config, the
            // description is "" and the map error screen shows no body text.
            ErrorType.INCIDENT_MAP -> ErrorModel(
                tileData.configValue(ERROR_INCIDENT_MAP_NAV_KEY) ?: "",
                tileData.configValue(ERROR_INCIDENT_MAP_HEADLINE_KEY) ?: "",
                tileData.configValue(ERROR_INCIDENT_MAP_IMAGE_KEY) ?: "",
                tileData.configValue(ERROR_INCIDENT_MAP_DESCRIPTION_KEY) ?: "",
                tileData.configValue(ERROR_INCIDENT_MAP_PRIMARY_BUTTON_KEY) ?: "",
                tileData.configValue(ERROR_INCIDENT_MAP_SECONDARY_BUTTON_KEY) ?: ""
            )

            // Reads the attribute-prefixed keys; swapping this branch's constants with another
            // type's would show the wrong screen's texts.
            ErrorType.DATA_FORM -> ErrorModel(
                tileData.configValue(ERROR_CATEGORIES_NAV_KEY) ?: "",
                tileData.configValue(ERROR_CATEGORIES_HEADLINE_KEY) ?: "",
                tileData.configValue(ERROR_CATEGORIES_IMAGE_KEY) ?: "",
                tileData.configValue(ERROR_CATEGORIES_DESCRIPTION_KEY) ?: "",
                tileData.configValue(ERROR_CATEGORIES_PRIMARY_BUTTON_KEY) ?: "",
                tileData.configValue(ERROR_CATEGORIES_SECONDARY_BUTTON_KEY) ?: ""
            )

            // Uses the incidentDetails prefix, which differs from the incident map keys only by
            // the added word, so the constants are easy to mix up.
            ErrorType.INCIDENT_DETAIL -> ErrorModel(
                tileData.configValue(ERROR_INCIDENT_DETAILS_NAV_KEY) ?: "",
                tileData.configValue(ERROR_INCIDENT_DETAILS_HEADLINE_KEY) ?: "",
                tileData.configValue(ERROR_INCIDENT_DETAILS_IMAGE_KEY) ?: "",
                tileData.configValue(ERROR_INCIDENT_DETAILS_DESCRIPTION_KEY) ?: "",
                tileData.configValue(ERROR_INCIDENT_DETAILS_PRIMARY_BUTTON_KEY) ?: "",
                tileData.configValue(ERROR_INCIDENT_DETAILS_SECONDARY_BUTTON_KEY) ?: ""
            )
        }
}
