/*
 * Converts a selected ticket into a booking line, carrying over the chosen count.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.model

import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.model.BookingTicketModel

fun TicketSelectedModel.mapToBookingTicket() = BookingTicketModel(
    id = id,
    quantity = selectedNumberOfTickets,
    price = price,
    name = name
)
