/*
 * Order list that may be null; a null list and an empty list both count as empty.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses

import de.galsator.endiosone.foundation.network.result.Emptyable

data class OrdersResponse(
    val ordersTickets: List<BadersuiteOrder>?
) : Emptyable {
    override fun isEmpty(): Boolean = ordersTickets?.isEmpty() ?: true
}
