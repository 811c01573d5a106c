/*
 * Reads the menu list title and the FAQ visibility flag from a tile's config at construction.
 */
package de.galsator.endiosone.oneWidgetCssContracts.config.page.menu

import de.galsator.endiosone.foundation.model.tile.TileData

class MenuPage(tileData: TileData) {

    val menuListTitle: String
    val showFAQs: Boolean

    init {
        menuListTitle = tileData.configValue(KEY_CONTRACTS_MENU_LIST_TITLE).orEmpty()
        // An absent key, or any value other than "true" with case ignored, leaves showFAQs false.
        showFAQs = tileData.configValue(KEY_SHOW_FAQ)?.toBoolean() ?: false
    }

    companion object Keys {
        const val KEY_CONTRACTS_MENU_LIST_TITLE = "menuListTitle"
        const val KEY_SHOW_FAQ = "showFAQs"
    }
}
