/*
 * Reads the menu's list title and FAQ flag from the tile configuration.
 */
package de.galsator.oneWidgetAnonMeter.ui.config.page.menu

import de.galsator.endiosone.foundation.model.tile.TileData

class MenuPage(tileData: TileData) {
    val menuListTitle : String = tileData.configValue(KEY_CSS_METER_MENU_LIST_TITLE).orEmpty()
    /**
     * Only a case-insensitive "true" enables FAQs; a missing key or any other text gives false.
     */
    val showFAQs : Boolean = tileData.configValue(SHOW_FAQS)?.toBoolean() ?: false


    companion object Keys {
        const val KEY_CSS_METER_MENU_LIST_TITLE = "menuListTitle"
        const val SHOW_FAQS = "showFAQs"
    }
}
