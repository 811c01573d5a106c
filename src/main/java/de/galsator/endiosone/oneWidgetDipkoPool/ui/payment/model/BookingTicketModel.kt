/*
 * A ticket type and its chosen quantity; price and name carry @Transient, and participants are
 * assigned later.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.model

data class BookingTicketModel(
    val id: Int,
    val quantity: Int,
    @Transient
    val price: Float,
    @Transient
    val name: String,
    var participants: List<ParticipantModel> = arrayListOf()
)
