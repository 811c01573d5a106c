/*
 * Holds the labels for the IBAN editing page: navigation title, heading, call-to-action text and
 * the updatePaybackBankData text. All are read from tile configuration when the object is
 * constructed.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.iban

import de.galsator.endiosone.foundation.model.tile.TileData

class IbanEditPage(tileData: TileData) {

    val navTitle: String = tileData.configValue(KEY_IBAN_NAV_TITLE).orEmpty()
    val title: String = tileData.configValue(KEY_IBAN_EDIT_TITLE).orEmpty()
    val btnIbanAccountCta: String = tileData.configValue(KEY_IBAN_ACCOUNT_CTA).orEmpty()
    val updatePaybackBankData: String = tileData.configValue(KEY_UPDATE_PAYBACK_BANK_DATA).orEmpty()

    /**
     * These key constants are public, so they can be referenced from outside as
     * IbanEditPage.KEY_IBAN_NAV_TITLE and so on.
     */
    companion object Keys {
        const val KEY_IBAN_NAV_TITLE = "ibanNavText"
        const val KEY_IBAN_EDIT_TITLE = "ibanHeadline"
        const val KEY_IBAN_ACCOUNT_CTA = "ibanCTA"
        const val KEY_UPDATE_PAYBACK_BANK_DATA = "updatePaybackBankDataText"
    }
}
