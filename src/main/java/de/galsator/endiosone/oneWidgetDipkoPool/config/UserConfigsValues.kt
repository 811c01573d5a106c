/*
 * Reads the user-ticket screen's texts and image from a tile's configuration once, at
 * construction. Each text falls back to an empty string when its key is missing, so callers never
 * see null text.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.config

import de.galsator.endiosone.foundation.model.tile.TileData

class UserConfigsValues(tileData: TileData) {
    companion object Keys {
        private const val USER_TICKET_TITLE = "userTicketTitle"
        private const val USER_TICKET_HEADLINE = "userTicketHeadline"
        private const val USER_TICKET_IMAGE = "userTicketImage"
        private const val USER_TICKET_TIP = "userTicketTip"
        private const val USER_TICKET_DESCRIPTION = "userTicketDescription"
        private const val USER_TICKET_EMPTY = "userTicketEmpty"
    }

    val navigationBarTitle = tileData.configValue(USER_TICKET_TITLE) ?: ""

    val headline = tileData.configValue(USER_TICKET_HEADLINE) ?: ""

    /**
     * Only the image keeps null when unset, so callers can tell a missing image apart from a
     * configured one.
     */
    val image: String? = tileData.configValue(USER_TICKET_IMAGE)

    val tip: String = tileData.configValue(USER_TICKET_TIP) ?: ""

    val description: String = tileData.configValue(USER_TICKET_DESCRIPTION) ?: ""

    val empty: String = tileData.configValue(USER_TICKET_EMPTY) ?: ""
}
