/*
 * Name and contact details collected for one participant of a ticket.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.model

data class ParticipantModel(
        val fullName: String,
        val contactInfo: String
)
