/*
 * Reads the no-contract page's strings from a tile's config once, at construction. Every property
 * is non-null because an absent key yields an empty string. Callers therefore test for emptiness
 * rather than null.
 */
package de.galsator.endiosone.oneWidgetCssContracts.config.page.nocontract

import de.galsator.endiosone.foundation.model.tile.TileData

class NoContractConfigValues(tileData: TileData) {
    val noContractNav: String
    val noContractHeadline: String
    val noContractImage: String
    val noContractDescription: String

    init {
        noContractNav = tileData.configValue(NO_CONTRACT_NAV).orEmpty()
        noContractHeadline = tileData.configValue(NO_CONTRACT_HEADLINE).orEmpty()
        noContractImage = tileData.configValue(NO_CONTRACT_IMAGE).orEmpty()
        noContractDescription = tileData.configValue(NO_CONTRACT_DESCRIPTION).orEmpty()
    }

    /**
     * The companion is named Keys, but its constants are private, so only this class can use them.
     */
    companion object Keys {
        private const val NO_CONTRACT_NAV = "noContractNav"
        private const val NO_CONTRACT_HEADLINE = "noContractHeadline"
        private const val NO_CONTRACT_IMAGE = "noContractImage"
        private const val NO_CONTRACT_DESCRIPTION = "noContractDescription"
    }
}
