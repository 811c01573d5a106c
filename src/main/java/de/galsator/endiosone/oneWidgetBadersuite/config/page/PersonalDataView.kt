/*
 * Reads the personal-data page's texts and data-policy settings out of a TileData once, at
 * construction, into read-only properties. Each text property is looked up by its key and falls
 * back to an empty string when configValue yields null, so callers never see null. The policy type
 * is the only value that gets converted: its raw text passes through toPolicyType, which chooses
 * between the URL and PDF kinds.
 */
package de.galsator.endiosone.oneWidgetBadersuite.config.page

import de.galsator.endiosone.foundation.model.tile.TileData

class PersonalDataView(tileData: TileData) {
    companion object Keys {
        private const val PERSONAL_DATA_VIEW_CTA = "personalDataViewCTA"
        private const val PERSONAL_DATA_VIEW_DESCRIPTION = "personalDataViewDescription"
        private const val PERSONAL_DATA_VIEW_HEADLINE = "personalDataViewHeadline"
        private const val PERSONAL_DATA_VIEW_NAV = "personalDataViewNav"
        private const val PERSONAL_DATA_VIEW_DATA_POLICY_TYPE = "personalDataViewDataPolicyType"
        private const val PERSONAL_DATA_VIEW_DATA_POLICY_TOGGLE_TEXT = "personalDataViewDataPolicyToggleText"
        private const val PERSONAL_DATA_VIEW_DATA_POLICY_READ_TEXT = "personalDataViewDataPolicyReadText"
        private const val PERSONAL_DATA_VIEW_DATA_POLICY_URL = "personalDataViewDataPolicyURL"
        private const val PERSONAL_DATA_VIEW_DATA_POLICY_PDF = "personalDataViewDataPolicyPDF"
    }

    val personalDataViewCTA: String = tileData.configValue(PERSONAL_DATA_VIEW_CTA) ?: ""
    val personalDataViewDescription: String = tileData.configValue(PERSONAL_DATA_VIEW_DESCRIPTION) ?: ""
    val personalDataViewHeadline: String = tileData.configValue(PERSONAL_DATA_VIEW_HEADLINE) ?: ""
    val personalDataViewNav: String = tileData.configValue(PERSONAL_DATA_VIEW_NAV) ?: ""
    /**
     * A missing type becomes "" before conversion, so it ends up as URL.
     */
    val personalDataViewDataPolicyType: PolicyType = toPolicyType(tileData.configValue(PERSONAL_DATA_VIEW_DATA_POLICY_TYPE) ?: "")
    val personalDataViewDataPolicyToggleText: String = tileData.configValue(PERSONAL_DATA_VIEW_DATA_POLICY_TOGGLE_TEXT) ?: ""
    val personalDataViewDataPolicyReadText: String = tileData.configValue(PERSONAL_DATA_VIEW_DATA_POLICY_READ_TEXT) ?: ""
    val personalDataViewDataPolicyURL: String = tileData.configValue(PERSONAL_DATA_VIEW_DATA_POLICY_URL) ?: ""
    val personalDataViewDataPolicyPDF: String = tileData.configValue(PERSONAL_DATA_VIEW_DATA_POLICY_PDF) ?: ""

    /**
     * Matches case-sensitively and only on exact text, so "PDF" gives PDF while "pdf", "" or any
     * other value gives URL.
     */
    private fun toPolicyType(value: String): PolicyType {
        return when {
            value == "URL" -> PolicyType.URL
            value == "PDF" -> PolicyType.PDF
            else -> PolicyType.URL
        }
    }

    /**
     * There are only two kinds, and toPolicyType folds every unknown raw value into URL.
     */
    enum class PolicyType {
        URL,
        PDF
    }
}
