/*
 * Reads the ticket-selection page's texts from a TileData at construction. Each property is fixed
 * from then on, so a changed configuration needs a new instance.
 */
package de.galsator.endiosone.oneWidgetBadersuite.config.page

import de.galsator.endiosone.foundation.model.tile.TileData

class SelectTicketView(tileData: TileData) {
    companion object Keys {
        private const val SELECT_TICKET_VIEW_CTA = "selectTicketViewCTA"
        private const val SELECT_TICKET_VIEW_DESCRIPTION = "selectTicketViewDescription"
        private const val SELECT_TICKET_VIEW_HEADLINE = "selectTicketViewHeadline"
        private const val SELECT_TICKET_VIEW_NAV = "selectTicketViewNav"
        private const val SELECT_TICKET_VIEW_VAT = "selectTicketViewVAT"
    }

    val selectTicketViewCTA: String = tileData.configValue(SELECT_TICKET_VIEW_CTA) ?: ""
    val selectTicketViewDescription: String = tileData.configValue(SELECT_TICKET_VIEW_DESCRIPTION) ?: ""
    val selectTicketViewHeadline: String = tileData.configValue(SELECT_TICKET_VIEW_HEADLINE) ?: ""
    val selectTicketViewNav: String = tileData.configValue(SELECT_TICKET_VIEW_NAV) ?: ""
    /**
     * This value is kept as raw text like the others, with no number parsed from it, and a missing
     * value becomes an empty string.
     */
    val selectTicketViewVAT: String = tileData.configValue(SELECT_TICKET_VIEW_VAT) ?: ""
}
