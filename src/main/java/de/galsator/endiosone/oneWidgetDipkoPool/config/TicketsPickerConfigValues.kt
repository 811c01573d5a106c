/*
 * Reads the ticket picker's texts from the tile configuration once, at construction, replacing
 * each null lookup with an empty string. The title comes from the shared bookingTitle key, so it
 * matches the pool list title and the date picker's bar title. The sum text and tax keys are the
 * same ones the personalisation and booking overview holders read.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.config

import de.galsator.endiosone.foundation.model.tile.TileData

class TicketsPickerConfigValues(tileData: TileData) {
    private companion object Keys {
        private const val TICKET_BOOKING_TITLE = "bookingTitle"
        private const val TICKET_PICKER_HEADLINE = "ticketPickerHeadline"
        private const val TICKET_PICKER_SUM_TEXT = "ticketPickerSumText"
        private const val TICKET_PICKER_TAX = "ticketPickerTax"
        private const val TICKET_PICKER_PRICE_TEXT = "ticketPickerPriceText"
        private const val TICKET_PICKER_FIELD_HEADLINE = "ticketPickerFieldHeadline"
        private const val TICKET_PICKER_FIELD_PLACEHOLDER = "ticketPickerFieldPlaceholder"
    }

    val title = tileData.configValue(TICKET_BOOKING_TITLE).orEmpty()
    val headline = tileData.configValue(TICKET_PICKER_HEADLINE).orEmpty()

    val sumText = tileData.configValue(TICKET_PICKER_SUM_TEXT).orEmpty()
    val pickerTax = tileData.configValue(TICKET_PICKER_TAX).orEmpty()
    val pickerPriceText = tileData.configValue(TICKET_PICKER_PRICE_TEXT).orEmpty()

    val ticketPickerFieldHeadline = tileData.configValue(TICKET_PICKER_FIELD_HEADLINE).orEmpty()
    val ticketPickerFieldPlaceholder = tileData.configValue(TICKET_PICKER_FIELD_PLACEHOLDER).orEmpty()
}
