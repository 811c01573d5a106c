/*
 * Reads the contract-selection page's description, headline and navigation title from a tile's
 * configuration once, at construction, using an empty string for any key the tile leaves without a
 * value.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.config.page

import de.galsator.endiosone.foundation.model.tile.TileData

class ContractSelectionConfig(
    tileData: TileData
) {
    val description = tileData.configValue(CONTRACTS_DESCRIPTION).orEmpty()
    val headline = tileData.configValue(CONTRACTS_HEADLINE).orEmpty()
    val navTitle = tileData.configValue(CONTRACTS_NAV).orEmpty()

    companion object Keys {
        const val CONTRACTS_DESCRIPTION = "contractsDescription"
        const val CONTRACTS_HEADLINE = "contractsHeadline"
        const val CONTRACTS_NAV = "contractsNav"
    }
}
