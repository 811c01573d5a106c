/*
 * Holds the purchased-tickets page's headline, navigation and call-to-action texts, read once from
 * a TileData at construction; a null from configValue becomes an empty string.
 */
package de.galsator.endiosone.oneWidgetBadersuite.config.page

import de.galsator.endiosone.foundation.model.tile.TileData

class PurchasedTicketsView(tileData: TileData) {
    companion object Keys {
        /**
         * The key string, not the constant's name, decides which config entry is read.
         */
        private const val PURCHASED_TICKETS_VIEW_C_T_A = "purchasedTicketsViewCTA"
        private const val PURCHASED_TICKETS_VIEW_HEADLINE = "purchasedTicketsViewHeadline"
        private const val PURCHASED_TICKETS_VIEW_NAV = "purchasedTicketsViewNav"
    }

    val purchasedTicketsViewHeadline: String = tileData.configValue(PURCHASED_TICKETS_VIEW_HEADLINE) ?: ""
    val purchasedTicketsViewNav: String = tileData.configValue(PURCHASED_TICKETS_VIEW_NAV) ?: ""
    val purchasedTicketsViewCTA: String = tileData.configValue(PURCHASED_TICKETS_VIEW_C_T_A) ?: ""
}
