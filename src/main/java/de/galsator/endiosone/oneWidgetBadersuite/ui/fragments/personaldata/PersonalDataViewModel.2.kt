/*
 * Turns a customer and the tariffs they picked into an order request body for a pool. It also
 * provides a small helper that turns text into an upper-case, underscore-separated key.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.personaldata

import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies.OrderBody
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies.OrderCustomer
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies.OrderTariff
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuiteTariff
import de.galsator.endiosone.oneWidgetBadersuite.session.SessionManagerImpl

/**
 * Only tariffs with at least one selected ticket become order lines, and a null tariff list yields
 * an empty one. A missing timeFrom is sent as "". The token is null unless widgetUserToken is
 * non-empty.
 */
fun OrderCustomer.toBody(
    tariffs: List<BadersuiteTariff>?,
    selectedPoolId: Long,
    sessionManager: SessionManagerImpl
): OrderBody =
    OrderBody(
        customer = this,
        tariffs = tariffs?.filter { it.selectedTickets > 0 }?.map { tariff ->
            OrderTariff(
                id = tariff.id,
                date = tariff.tariffDate,
                timeFrom = tariff.timeFrom ?: "",
                poolId = selectedPoolId,
                amount = tariff.selectedTickets
            )
        } ?: emptyList(),
        token = sessionManager.widgetUserToken.takeIf { !sessionManager.widgetUserToken.isNullOrEmpty() }
    )

/**
 * Only plain spaces are replaced, so "day pass" becomes "DAY_PASS".
 */
internal fun String.toUppercaseUnderscored(): String {
    return this.replace(" ", "_").uppercase()
}
