/*
 * Takes a one-time snapshot of the overview page settings from a tile's config at construction. It
 * covers the navigation label, a button with its visibility flag, text and URL, a contract number
 * label and the payment-change texts. Absent string keys become empty strings, so no property is
 * ever null.
 */
package de.galsator.endiosone.oneWidgetCssContracts.config.page.overview

import de.galsator.endiosone.foundation.model.tile.TileData

class OverviewConfigValues(tileData: TileData) {
    val overviewNav: String
    val showButton: Boolean
    val buttonText: String
    val buttonUrl: String
    val contractNumberLabel: String
    val changePaymentHeadline: String
    val changePaymentTextIndividual: String
    val changePaymentTextCombined: String

    init {
        overviewNav = tileData.configValue(OVERVIEW_NAV).orEmpty()
        // True only for the value "true", case ignored; an absent or unparsable value gives false.
        showButton = tileData.configValue(OVERVIEW_SHOW_BUTTON).toBoolean()
        buttonText = tileData.configValue(OVERVIEW_BUTTON_TEXT).orEmpty()
        // The flag and the URL are read independently, so showButton can be true while buttonUrl
        // is empty.
        buttonUrl = tileData.configValue(OVERVIEW_BUTTON_URL).orEmpty()
        contractNumberLabel = tileData.configValue(OVERVIEW_CONTRACT_NUMBER_LABEL).orEmpty()
        changePaymentHeadline = tileData.configValue(OVERVIEW_CHANGE_PAYMENT_HEADLINE).orEmpty()
        // Both payment-change variants, individual and combined, are read here; this class does
        // not choose between them.
        changePaymentTextIndividual = tileData.configValue(OVERVIEW_CHANGE_PAYMENT_TEXT_INDIVIDUAL).orEmpty()
        changePaymentTextCombined = tileData.configValue(OVERVIEW_CHANGE_PAYMENT_TEXT_COMBINED).orEmpty()
    }

    companion object {
        private const val OVERVIEW_NAV = "overviewNav"
        private const val OVERVIEW_SHOW_BUTTON = "showButton"
        private const val OVERVIEW_BUTTON_TEXT = "buttonText"
        private const val OVERVIEW_BUTTON_URL = "buttonUrl"
        private const val OVERVIEW_CONTRACT_NUMBER_LABEL = "contractNumberLabel"
        private const val OVERVIEW_CHANGE_PAYMENT_HEADLINE = "changePaymentHeadline"
        private const val OVERVIEW_CHANGE_PAYMENT_TEXT_INDIVIDUAL = "changePaymentTextIndividual"
        private const val OVERVIEW_CHANGE_PAYMENT_TEXT_COMBINED = "changePaymentTextCombined"
    }
}
