/*
 * Reads the three selection page texts from a tile's configuration once, at construction; each
 * property holds the looked-up value, or an empty string when the key is missing.
 */
package de.galsator.endiosone.oneWidgetCssContracts.config.page.selection

import de.galsator.endiosone.foundation.model.tile.TileData

class SelectionConfigValues(tileData: TileData) {
    val selectionNav = tileData.configValue(SELECTION_NAV) ?: ""
    val selectionHeadline = tileData.configValue(SELECTION_HEADLINE) ?: ""
    val selectionDescription = tileData.configValue(SELECTION_DESCRIPTION) ?: ""
    companion object{
        private const val SELECTION_NAV = "selectionNav"
        private const val SELECTION_HEADLINE = "selectionHeadline"
        private const val SELECTION_DESCRIPTION = "selectionDescription"
    }
}
