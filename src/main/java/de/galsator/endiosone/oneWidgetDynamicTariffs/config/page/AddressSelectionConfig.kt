/*
 * Reads the address-selection page's description, button text, headline and navigation-bar title
 * from a tile's configuration once, at construction, using an empty string for any key without a
 * value.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.config.page

import de.galsator.endiosone.foundation.model.tile.TileData

class AddressSelectionConfig(
    tileData: TileData
) {
    val description = tileData.configValue(DESCRIPTION_TEXT).orEmpty()
    val buttonText = tileData.configValue(BUTTON_TEXT).orEmpty()
    val headline = tileData.configValue(HEADLINE).orEmpty()
    val navBarTitle = tileData.configValue(NAV_BAR_TITLE).orEmpty()

    companion object Keys {
        const val DESCRIPTION_TEXT = "mapDescription"
        const val BUTTON_TEXT = "mapButton"
        const val HEADLINE = "mapHeadline"
        const val NAV_BAR_TITLE = "mapNav"
    }
}
