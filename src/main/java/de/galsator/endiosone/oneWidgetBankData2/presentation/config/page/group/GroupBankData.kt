/*
 * Supplies the navigation text and headline for the contracts overview page, read once from tile
 * configuration with absent values replaced by empty strings.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.group

import de.galsator.endiosone.foundation.model.tile.TileData

class GroupBankData(tileData: TileData) {

    val overviewNavText: String = tileData.configValue(OVERVIEW_NAV_TEXT).orEmpty()
    val overviewHeadline: String = tileData.configValue(OVERVIEW_HEADLINE).orEmpty()

    companion object Keys {
        private const val OVERVIEW_NAV_TEXT = "contractsNav"
        private const val OVERVIEW_HEADLINE = "contractHeadline"
    }
}
