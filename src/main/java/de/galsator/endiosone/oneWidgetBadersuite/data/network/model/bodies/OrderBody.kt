/*
 * Body for placeOrder: one customer, its tariff lines, and an optional token.
 */
package de.galsator.endiosone.oneWidgetBadersuite.data.network.model.bodies

data class OrderBody(
    val customer: OrderCustomer,
    val tariffList: List<OrderTariff>,
    val token: String? = null,
)
