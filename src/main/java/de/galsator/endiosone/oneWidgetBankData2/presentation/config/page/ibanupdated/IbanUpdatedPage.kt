/*
 * Provides the content of the page that confirms a bank data update, read once from tile
 * configuration with missing keys becoming empty strings. Besides the navigation title, heading,
 * image and button text, it carries three body texts, updatedBody, paybackUpdatedBody and
 * bothUpdatedBody, each read from its own key. Nothing in this class chooses between them.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.ibanupdated

import de.galsator.endiosone.foundation.model.tile.TileData

class IbanUpdatedPage(tileData: TileData) {

    val updatedNavTitle: String = tileData.configValue(KEY_BANK_DATA_UPDATED_NAV_TITLE).orEmpty()
    val updatedTitle: String = tileData.configValue(KEY_BANK_DATA_UPDATED_TITLE).orEmpty()
    val updatedImage: String = tileData.configValue(KEY_BANK_DATA_UPDATED_IMAGE).orEmpty()
    val updatedBody: String = tileData.configValue(KEY_BANK_DATA_UPDATED_BODY).orEmpty()
    val paybackUpdatedBody: String = tileData.configValue(KEY_BANK_DATA_PAYBACK_UPDATED_BODY).orEmpty()
    val bothUpdatedBody: String = tileData.configValue(KEY_BANK_DATA_BOTH_UPDATED_BODY).orEmpty()
    val updatedButtonCTA: String = tileData.configValue((KEY_BANK_DATA_IBAN_ACCOUNT_UPDATED_CTA)).orEmpty()

    /**
     * The key constants are public, so each config key can be referenced from outside as
     * IbanUpdatedPage.KEY_BANK_DATA_UPDATED_BODY and so on.
     */
    companion object Keys {
        const val KEY_BANK_DATA_UPDATED_NAV_TITLE = "bankDataUpdatedNav"
        const val KEY_BANK_DATA_UPDATED_TITLE = "bankDataUpdatedHeadline"
        const val KEY_BANK_DATA_UPDATED_IMAGE = "bankDataUpdatedImage"
        const val KEY_BANK_DATA_UPDATED_BODY = "bankDataUpdatedBody"
        const val KEY_BANK_DATA_PAYBACK_UPDATED_BODY = "paybackBankDataUpdatedBody"
        const val KEY_BANK_DATA_BOTH_UPDATED_BODY = "bothBankDataUpdatedBody"
        const val KEY_BANK_DATA_IBAN_ACCOUNT_UPDATED_CTA = "bankDataUpdatedCTA"
    }
}
