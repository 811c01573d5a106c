/*
 * Derives participant assignment, display strings and the purchase payload from a
 * BookingInfoModel; the string helpers read their formats through the given Fragment.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.extensions

import androidx.fragment.app.Fragment

import de.galsator.endiosone.app.R
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.model.BookingInfoModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.model.BookingTicketModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.model.PurchaseModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.views.PersonalInputsView

/**
 * Needs at least as many views as the summed ticket quantities; for quantities 2, 0, 1, views 0–1
 * go to ticket one, view 2 to ticket three, and ticket two keeps its participants.
 */
fun BookingInfoModel.applyParticipantsList(listOfParticipants: List<PersonalInputsView>) {
    var startIndex = 0

    // Each ticket takes the next `quantity` participant views in order
    tickets?.forEach { ticket ->
        if (ticket.quantity != 0)
            ticket.participants = listOfParticipants.subList(startIndex, startIndex + ticket.quantity)
                .map { it.getParticipantModel() }

        startIndex += ticket.quantity
    }
}

fun BookingInfoModel.timeSlotFormedString(ref: Fragment): String =
    (if (timeSlot?.isTimeSlotRunning == true)
        R.string.time_slot_is_already_running_format
    else
        R.string.time_slot_format)
        .let {
            // A missing start or end time is formatted as an empty string.
            ref.getString(it, timeSlot?.startTime ?: "", timeSlot?.endTime ?: "")
        }

fun BookingInfoModel.ticketQuantityFormedString(ref: Fragment): String =
    ref.getString(R.string.people_count_format, numberOfSelectedTickets)

val BookingTicketModel.formedString: String get() = "${quantity}x $name"

/**
 * Without a time slot, the date and id fall back to 0, and tickets with zero quantity are dropped.
 */
fun BookingInfoModel.mapToPurchaseModel(): PurchaseModel =
    PurchaseModel(
        timeSlot?.date?.time ?: 0L,
        timeSlot?.id ?: 0L,
        tickets?.filter { it.quantity > 0 } ?: arrayListOf()
    )
