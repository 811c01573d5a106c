/*
 * Pulls the external-links menu settings from a tile: toolbar title, list title (empty when
 * absent) and whether FAQs are shown.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.config

import de.galsator.endiosone.foundation.model.tile.TileData

class ExternalLinksConfig(tileData: TileData) {

    private companion object {
        const val JSON_KEY_TOOLBAR_TITLE = "menueNav"
        const val KEY_BUDGET_BILLING_MENU_LIST_TITLE = "menuListTitle"
        const val SHOW_FAQS = "showFAQs"
    }

    val toolbarTitle: String
    val menuListTitle: String
    val showFAQs: Boolean

    init {
        toolbarTitle = tileData.getStringConfigValue(JSON_KEY_TOOLBAR_TITLE)
        menuListTitle = tileData.configValue(KEY_BUDGET_BILLING_MENU_LIST_TITLE) ?: ""
        // String.toBoolean is true only for "true" in any letter case, so "yes", "1" or a missing
        // key all give false.
        showFAQs = tileData.configValue(SHOW_FAQS)?.toBoolean() ?: false
    }
}
