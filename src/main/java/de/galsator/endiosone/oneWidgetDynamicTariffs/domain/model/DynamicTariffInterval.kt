/*
 * Lists the granularities, from hourly to yearly, that tariff data is grouped by.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.domain.model

enum class DynamicTariffInterval {
    HOURLY,
    WEEKLY,
    MONTHLY,
    YEARLY
}
