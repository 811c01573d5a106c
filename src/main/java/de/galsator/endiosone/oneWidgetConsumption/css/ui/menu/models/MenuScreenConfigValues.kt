/*
 * Reads the menu screen's settings once, at construction, from a tile's config values under fixed
 * keys.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models

import de.galsator.endiosone.foundation.model.tile.TileData

data class MenuScreenConfigValues(private val tileData: TileData) {
    /**
     * A missing list title or tips URL becomes an empty string, while a missing help title or
     * image stays null.
     */
    val menuListTitle: String = tileData.configValue(MENU_LIST_TITLE).orEmpty()
    val menuTipsURL: String = tileData.configValue(MENU_TIPS_URL).orEmpty()
    val helpTitle: String? = tileData.configValue(HELP_TITLE)
    val helpImage: String? = tileData.configValue(HELP_IMAGE)
    /**
     * A missing key gives false, and so does any value other than "true" in any letter case.
     */
    val showFAQs: Boolean = tileData.configValue(SHOW_FAQS)?.toBoolean() ?: false

    private companion object {
        private const val MENU_LIST_TITLE = "menuListTitle"
        private const val MENU_TIPS_URL = "tipsURL"
        private const val HELP_TITLE = "helpTitle"
        private const val HELP_IMAGE = "helpImage"
        private const val SHOW_FAQS = "showFAQs"
    }
}
