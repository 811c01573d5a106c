/*
 * Holds the texts for the direct-debit step of the bank data edit flow, each read from the tile
 * configuration once, at construction. No field is nullable: a missing key yields an empty string,
 * including for the terms URL. An empty value is therefore the only sign that a key was absent.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.directdebit

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 *
 * Config of bank data edit page displaying direct debit informational contents.
 * This is display when editing the bank data in an accumulated group and currently not group
 * leader.
 *
 */
class DirectDebitPage(tileData: TileData) {

    val navTitle = tileData.configValue(KEY_DIRECT_DEBIT_NAV_TITLE) ?: ""
    val title = tileData.configValue(KEY_DIRECT_DEBIT_TITLE) ?: ""
    val declarationText = tileData.configValue(KEY_DIRECT_DEBIT_DECLARATION) ?: ""
    val addendumText = tileData.configValue(KEY_DIRECT_DEBIT_ADDENDUM) ?: ""
    val termsText = tileData.configValue(KEY_DIRECT_DEBIT_TERMS_TEXT) ?: ""
    /**
     * The URL is read as plain text with no parsing or checking, so the configured string is
     * passed on unchanged.
     */
    val termsURL = tileData.configValue(KEY_DIRECT_DEBIT_TERMS_URL) ?: ""
    val agreementText = tileData.configValue(KEY_DIRECT_DEBIT_AGREEMENT_LABEL) ?: ""
    val buttonCTAText = tileData.configValue(KEY_DIRECT_DEBIT_CTA) ?: ""

    /**
     * Unlike the key constants in ContextSwitch and ContractsData, these are public, so other code
     * can use the same config key names through DirectDebitPage.
     */
    companion object Keys {
        const val KEY_DIRECT_DEBIT_NAV_TITLE = "directDebitNavText"
        const val KEY_DIRECT_DEBIT_TITLE = "directDebitHeadline"
        const val KEY_DIRECT_DEBIT_DECLARATION = "directDebitDeclaration"
        const val KEY_DIRECT_DEBIT_ADDENDUM = "directDebitAddendum"
        const val KEY_DIRECT_DEBIT_TERMS_TEXT = "directDebitTermsText"
        const val KEY_DIRECT_DEBIT_TERMS_URL = "directDebitTermsUrl"
        const val KEY_DIRECT_DEBIT_AGREEMENT_LABEL = "directDebitAgreementLabel"
        const val KEY_DIRECT_DEBIT_CTA = "directDebitCTA"
    }

}
