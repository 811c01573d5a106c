/*
 * Provides the content of the page shown after a bank data update fails: navigation title,
 * heading, image reference, body and button text. Each value is read once from the tile's
 * configuration in the constructor, and a missing key yields an empty string.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.ibanfailed

import de.galsator.endiosone.foundation.model.tile.TileData

class IbanFailedPage(tileData: TileData) {

    val updateFailedNavTitle: String = tileData.configValue(KEY_BANK_DATA_UPDATE_FAILED_NAV_TITLE).orEmpty()
    val updateFailedTitle: String = tileData.configValue(KEY_BANK_DATA_UPDATE_FAILED_TITLE).orEmpty()
    val updateFailedImage: String = tileData.configValue(KEY_BANK_DATA_UPDATE_FAILED_IMAGE).orEmpty()
    val updateFailedBody: String = tileData.configValue(KEY_BANK_DATA_UPDATE_FAILED_BODY).orEmpty()
    val updateFailedButtonCTA: String = tileData.configValue(KEY_BANK_DATA_IBAN_ACCOUNT_UPDATE_FAILED_CTA).orEmpty()

    /**
     * The key constants are public, so other code can name the same config entries directly.
     */
    companion object Keys {
        const val KEY_BANK_DATA_UPDATE_FAILED_NAV_TITLE = "bankDataUpdateFailedNav"
        const val KEY_BANK_DATA_UPDATE_FAILED_TITLE = "bankDataUpdateFailedHeadline"
        const val KEY_BANK_DATA_UPDATE_FAILED_IMAGE = "bankDataUpdateFailedImage"
        const val KEY_BANK_DATA_UPDATE_FAILED_BODY = "bankDataUpdateFailedBody"
        const val KEY_BANK_DATA_IBAN_ACCOUNT_UPDATE_FAILED_CTA = "bankDataUpdateFailedCTA"
    }
}
