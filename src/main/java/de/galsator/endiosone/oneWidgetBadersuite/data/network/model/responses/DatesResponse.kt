/*
 * Per-date ticket availability that reports whether it is empty through Emptyable.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses

import de.galsator.endiosone.foundation.network.result.Emptyable

data class DatesResponse(
    val availableTicketList: List<BadersuiteTicket>
) : Emptyable {
    /**
     * Returns true for an empty list, or when every count is zero or below.
     */
    override fun isEmpty(): Boolean =
        if (availableTicketList.isEmpty()) true
        else availableTicketList.all { it.numberOfTicketAvailable <= 0 }
}
