/*
 * Holds the chosen time slot and ticket list, and recomputes totals and display text from them on
 * every read.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.model

import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.extensions.formedString
import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.models.TimeSlotModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.utils.DateTimeUtils

class BookingInfoModel(
    var timeSlot: TimeSlotModel? = null,
    var tickets: List<BookingTicketModel>? = null
) {

    /**
     * Sum of quantity times price, e.g. 2 × 3.5 + 1 × 4 = 11.0, or 0 with no tickets.
     */
    val sumPrice: Float
        get() = tickets?.sumByDouble { it.quantity * it.price.toDouble() }?.toFloat() ?: 0.0f

    val numberOfSelectedTickets: Int
        get() = tickets?.sumBy { it.quantity } ?: 0

    /**
     * Joins tickets with non-zero quantity, as in "2x Adult · 1x Child", and is empty when there
     * are none.
     */
    val ticketsFormedString: String
        get() = tickets
            ?.filter { it.quantity > 0 }
            ?.joinToString(" \u00b7 ") { it.formedString }
            ?: ""

    val dateFormedString: String
        get() = timeSlot?.let { DateTimeUtils.sdfEEEEddMMyyyy.format(it.date) } ?: ""

}
