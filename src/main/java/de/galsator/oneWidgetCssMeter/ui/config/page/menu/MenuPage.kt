/*
 * Reads the menu page's list title and FAQ visibility flag once from the tile config, at
 * construction, and the key constants are public.
 */
package de.galsator.oneWidgetCssMeter.ui.config.page.menu

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Class, which represents the config for the menu page
 */
class MenuPage(tileData: TileData) {
    companion object Keys {
        /**
         * The flag value goes through String.toBoolean, which ignores case, so "TRUE" also enables
         * the FAQs, and a null value falls back to false.
         */
        const val SHOW_FAQS: String = "showFAQs"
        const val KEY_CSS_METER_MENU_LIST_TITLE: String = "menuListTitle"
    }

    /*
        This is the title for the list of menu items.
    */
    val menuListTitle = tileData.configValue(KEY_CSS_METER_MENU_LIST_TITLE) ?: ""

    /**
     * - If the config key is set to "true",
     * the FAQ's will be shown on main menu page.
     * - Default is false,
     * if the config key is not set
     * or has any other value!
     */
    val showFAQs = tileData.configValue(SHOW_FAQS)?.toBoolean() ?: false
}
