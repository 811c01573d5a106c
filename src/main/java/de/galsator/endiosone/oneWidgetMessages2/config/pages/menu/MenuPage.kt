/*
 * Reads the menu list title from the given tile's configuration once, at construction.
 */
package de.galsator.endiosone.oneWidgetMessages2.config.pages.menu

import de.galsator.endiosone.foundation.model.tile.TileData

class MenuPage(tileData: TileData) {

    companion object Keys {
        const val KEY_MESSAGES_MENU_LIST_TITLE = "menuListTitle"
    }

    /**
     * A missing key gives an empty string, never null.
     */
    val menuListTitle = tileData.configValue(KEY_MESSAGES_MENU_LIST_TITLE) ?: ""
}
