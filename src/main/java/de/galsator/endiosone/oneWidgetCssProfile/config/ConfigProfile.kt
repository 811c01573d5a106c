/*
 * Reads the profile screen's texts and the add-contract toggle from the tile configuration when
 * constructed. Several texts fall back first to a bundled string resource and then to an empty
 * string, and the rest fall straight to an empty string. Every text property is therefore
 * non-null.
 */
package de.galsator.endiosone.oneWidgetCssProfile.config

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.endiosone.oneWidgetCssProfile.R

class ConfigProfile(tileData: TileData) {
    val title = tileData.configValue(CSS_PROFILE_TITLE) ?: ""
    val headline = tileData.configValue(CSS_PROFILE_HEADLINE) ?: ""
    val description = tileData.configValue(CSS_PROFILE_DESCRIPTION) ?: ""
    /**
     * The chain tries the configured value, then the string resource, then an empty string. The
     * last step covers a resource lookup that yields null.
     */
    val mainButtonText = tileData.configValue(CSS_PROFILE_MAIN_BUTTON_TEXT) ?: getString(R.string.css_profile_button_continue) ?: ""
    val successHeadline = tileData.configValue(CSS_PROFILE_SUCCESS_HEADLINE) ?: getString(R.string.css_profile_success_title) ?: ""
    val successDescription = tileData.configValue(CSS_PROFILE_SUCCESS_DESCRIPTION) ?: getString(R.string.css_profile_success_text) ?: ""
    val customerNumberLabel = tileData.configValue(CSS_PROFILE_CUSTOMER_NUMBER_LABEL) ?: ""
    val profileDeletionCtaText = tileData.configValue(CSS_PROFILE_PROFILE_DELETION_CTA_TEXT) ?: ""
    /**
     * Set only when the configured value reads "true" in any letter case, so an absent key gives
     * false.
     */
    val showAddContractButton = tileData.configValue(CSS_PROFILE_PROFILE_OVERVIEW_ADD_CONTRACT_ENABLED).toBoolean()
    val addContractCtaText = tileData.configValue(CSS_PROFILE_PROFILE_OVERVIEW_ADD_CONTRACT_CTA_TEXT) ?: ""

    /**
     * The keys are private, so other classes read these settings only through the properties
     * above.
     */
    companion object {
        private const val CSS_PROFILE_TITLE = "tileTitle"
        private const val CSS_PROFILE_HEADLINE = "mainHeadline"
        private const val CSS_PROFILE_DESCRIPTION = "mainDescription"
        private const val CSS_PROFILE_MAIN_BUTTON_TEXT = "mainButtonText"
        private const val CSS_PROFILE_SUCCESS_HEADLINE = "successHeadline"
        private const val CSS_PROFILE_SUCCESS_DESCRIPTION = "successDescription"
        private const val CSS_PROFILE_CUSTOMER_NUMBER_LABEL = "customerNumberLabel"
        private const val CSS_PROFILE_PROFILE_DELETION_CTA_TEXT = "deleteMyAccountCtaTex"
        private const val CSS_PROFILE_PROFILE_OVERVIEW_ADD_CONTRACT_ENABLED = "addContractEnabled"
        private const val CSS_PROFILE_PROFILE_OVERVIEW_ADD_CONTRACT_CTA_TEXT = "startAddContract"
    }
}
