/*
 * Converts in both directions between tariff intervals and the chart's calendar types. The two
 * mappings are exact inverses, so a round trip returns the starting value. HOURLY pairs with DAY
 * rather than with a like-named value.
 */
@file:JvmName("DynamicTariffIntervalKt")

package de.galsator.endiosone.oneWidgetDynamicTariffs.domain.model

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType

/**
 * Both whens are exhaustive with no else branch, so a value added to either enum breaks
 * compilation until both functions handle it.
 */
internal fun DynamicTariffInterval.toCalendarType(): BarChartCalendarType {
    return when (this) {
        DynamicTariffInterval.HOURLY -> BarChartCalendarType.DAY
        DynamicTariffInterval.WEEKLY -> BarChartCalendarType.WEEK
        DynamicTariffInterval.MONTHLY -> BarChartCalendarType.MONTH
        DynamicTariffInterval.YEARLY -> BarChartCalendarType.YEAR
    }
}

internal fun BarChartCalendarType.toInterval(): DynamicTariffInterval {
    return when (this) {
        BarChartCalendarType.DAY -> DynamicTariffInterval.HOURLY
        BarChartCalendarType.WEEK -> DynamicTariffInterval.WEEKLY
        BarChartCalendarType.MONTH -> DynamicTariffInterval.MONTHLY
        BarChartCalendarType.YEAR -> DynamicTariffInterval.YEARLY
    }
}
