/*
 * Shared POST body: id and objectHash may be omitted, but the date range and interval are
 * required.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.request

import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.model.DynamicTariffInterval

data class DynamicTariffRequest(
    val id: String = "",
    val objectHash: String = "",
    val startDate: Long,
    val endDate: Long,
    val interval: DynamicTariffInterval
)
