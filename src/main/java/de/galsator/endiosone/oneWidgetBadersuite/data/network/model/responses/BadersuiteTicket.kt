/*
 * Number of tickets available on one date, with the date held as a Long.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses

data class BadersuiteTicket(
    val date: Long,
    val numberOfTicketAvailable: Int
)
