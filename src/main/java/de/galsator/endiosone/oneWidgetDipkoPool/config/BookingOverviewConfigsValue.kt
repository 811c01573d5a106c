/*
 * Reads the booking overview screen's texts from the tile configuration once, at construction,
 * into read-only string properties. Each value is looked up by key with configValue, and a null
 * result becomes an empty string through orEmpty, so callers never get null. The sum text and tax
 * keys are the same ones the ticket picker and personalisation holders read, so all three show one
 * configured value.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.config

import de.galsator.endiosone.foundation.model.tile.TileData

class BookingOverviewConfigsValue(tileData: TileData) {
    private companion object Keys {
        private const val OVERVIEW_TITLE = "overviewTitle"
        private const val OVERVIEW_HEADLINE = "overviewHeadline"
        private const val OVERVIEW_HINT_TEXT = "overviewHintText"
        private const val OVERVIEW_TAC = "overviewTAC"
        private const val OVERVIEW_TAC_PDF = "overviewTACPDF"
        private const val OVERVIEW_TAC_URL = "overviewTACURL"
        private const val TICKET_PICKER_SUM_TEXT = "ticketPickerSumText"
        private const val TICKET_PICKER_TAX = "ticketPickerTax"
    }

    val title = tileData.configValue(OVERVIEW_TITLE).orEmpty()
    val headline = tileData.configValue(OVERVIEW_HEADLINE).orEmpty()
    val hintText = tileData.configValue(OVERVIEW_HINT_TEXT).orEmpty()
    val tac = tileData.configValue(OVERVIEW_TAC).orEmpty()
    /**
     * The PDF and URL entries are read separately from the tac value, and any of the three may be
     * empty.
     */
    val tacPDF = tileData.configValue(OVERVIEW_TAC_PDF).orEmpty()
    val tacURL = tileData.configValue(OVERVIEW_TAC_URL).orEmpty()
    val sumText = tileData.configValue(TICKET_PICKER_SUM_TEXT).orEmpty()
    val tax = tileData.configValue(TICKET_PICKER_TAX).orEmpty()
}
