/*
 * Builds three agreements from tile configuration as soon as it is constructed. The key for each
 * field is made by putting the index into a format string. Values missing from the configuration
 * become empty strings, and the analytics label is chosen by index alone.
 */
package de.galsator.oneWidgetLottery.ui.config.personaldata.agreements

import de.galsator.endiosone.foundation.model.tile.TileData

class Agreements(private val tileData: TileData) {
    val firstAgreement = parseAgreement(AGREEMENT_INDEX_1)
    val secondAgreement = parseAgreement(AGREEMENT_INDEX_2)
    val thirdAgreement = parseAgreement(AGREEMENT_INDEX_3)

    /**
     * Example: index 2 reads "agreemnt2Options" as the type and "agreemnt2URL" as the link.
     * Because of the ?: "" fallbacks, no field here is ever null.
     */
    private fun parseAgreement(index: Int) = Agreement(
        tileData.configValue(String.format(AGREEMENT_OPTIONS_FORMAT, index)) ?: "",
        tileData.configValue(String.format(AGREEMENT_WEB_FORMAT, index)) ?: "",
        tileData.configValue(String.format(AGREEMENT_PDF_FORMAT, index)) ?: "",
        tileData.configValue(String.format(AGREEMENT_TITLE_FORMAT, index)) ?: "",
        tileData.configValue(String.format(AGREEMENT_DESCRIPTION_FORMAT, index)) ?: "",
        getAnalyticsDescription(index)
    )

    /**
     * Only indexes 1 and 2 have their own labels; 3 and any other index get the marketing label.
     */
    private fun getAnalyticsDescription(index: Int) = when (index) {
        AGREEMENT_INDEX_1 -> "Datenschutzbestimmungen"
        AGREEMENT_INDEX_2 -> "Teilnahmebedingungen"
        else -> "Marketing Opt-In"
    }

    companion object {
        private const val AGREEMENT_OPTIONS_FORMAT = "agreemnt%dOptions"
        private const val AGREEMENT_WEB_FORMAT = "agreemnt%dURL"
        private const val AGREEMENT_PDF_FORMAT = "agreemnt%dPDF"
        private const val AGREEMENT_TITLE_FORMAT = "agreemnt%dTitle"
        private const val AGREEMENT_DESCRIPTION_FORMAT = "agreemnt%dDescription"
        private const val AGREEMENT_INDEX_1 = 1
        private const val AGREEMENT_INDEX_2 = 2
        private const val AGREEMENT_INDEX_3 = 3

        const val CONFIGURABLE_TYPE = "text"
        const val WEB_LINK_TYPE = "URL"
        const val PDF_TYPE = "pdf"
    }
}
