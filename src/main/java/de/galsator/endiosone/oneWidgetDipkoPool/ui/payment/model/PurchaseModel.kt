/*
 * Purchase payload built by mapToPurchaseModel: the slot date as a Long, the slot id and the
 * booked tickets.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.model

data class PurchaseModel(
    val date: Long,
    val timeslotId: Long,
    val tickets: List<BookingTicketModel>
)
