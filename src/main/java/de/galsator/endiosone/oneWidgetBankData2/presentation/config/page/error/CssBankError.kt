/*
 * Reads the headline and text for the no-contracts error page from tile configuration once at
 * construction, and turns any missing value into an empty string.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.error

import de.galsator.endiosone.foundation.model.tile.TileData

class CssBankError(tileData: TileData) {

    val noContractsHeadline = tileData.configValue(NO_CONTRACTS_HEADLINE).orEmpty()
    val noContractsText = tileData.configValue(NO_CONTRACTS_TEXT).orEmpty()

    companion object Keys {
        private const val NO_CONTRACTS_HEADLINE = "noContractsHeadline"
        private const val NO_CONTRACTS_TEXT = "noContractsText"
    }
}
