/*
 * Reads the menu list title from tile configuration, using an empty string when the key has no
 * value.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.menu

import de.galsator.endiosone.foundation.model.tile.TileData

class MenuPage(tileData: TileData) {

    val menuListTitle: String = tileData.configValue(KEY_BANK_DATA_MENU_LIST_TITLE).orEmpty()

    companion object Keys {

        const val KEY_BANK_DATA_MENU_LIST_TITLE = "menuListTitle"
    }
}
