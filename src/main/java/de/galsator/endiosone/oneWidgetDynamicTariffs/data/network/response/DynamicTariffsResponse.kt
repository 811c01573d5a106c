/*
 * Models a dynamic-tariff response in which every field is nullable and defaults to null, and
 * exposes its per-period smart meter lists through SmartMeterListData. getDateViewState turns a
 * chart's start and end times into a DateViewState, filling in missing availability bounds and
 * deciding whether paging back or forward is allowed. The two extension functions pick the list
 * that matches a calendar type: one returns the period entries and the other flattens them into
 * their child entries.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.model.DynamicTariffRelativePriceLevel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.isNextEnabled
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions.isPreviousEnabled
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DateViewState
import java.util.Calendar

data class DynamicTariffsResponse(
    val id: String? = null,
    val objectHash: String? = null,
    val widget: String? = null,
    val action: String? = null,
    val dataAvailableFrom: Long? = null,
    val dataAvailableTo: Long? = null,
    override val currentPrice: Double? = null,
    override val currentPriceRelativeLevel: DynamicTariffRelativePriceLevel? = null,
    val unit: String? = null,
    val subUnit: String? = null,
    val groups: List<PriceGroup>? = null,
    override val dailyData: List<DailySmartMeter>? = null,
    override val monthlyData: List<MonthlySmartMeter>? = null,
    override val weeklyData: List<WeeklySmartMeter>? = null,
    override val yearlyData: List<YearlySmartMeter>? = null,
    val errors: List<ErrorData>? = null
) : SmartMeterListData {
    /**
     * A missing dataAvailableFrom falls back to the current time and a missing dataAvailableTo to
     * 0L. The same fallbacks feed both the stored bounds and the previous/next checks, so the view
     * state and its buttons agree. For DAY, MONTH and YEAR, endDate is ignored.
     */
    internal fun getDateViewState(
        startDate: Long,
        endDate: Long,
        calendarType: BarChartCalendarType
    ): DateViewState {
        val beginCalendar: Calendar =
            Calendar.getInstance().apply { timeInMillis = startDate }

        // Only week views carry an end date
        val endCalendar: Calendar? =
            if (calendarType == BarChartCalendarType.WEEK) {
                Calendar.getInstance().apply { timeInMillis = endDate }
            } else {
                null
            }

        return DateViewState(
            startDate = beginCalendar,
            endDate = endCalendar,
            dataAvailableFrom = this.dataAvailableFrom ?: System.currentTimeMillis(),
            dataAvailableTo = this.dataAvailableTo ?: 0L,
            isPreviousEnabled = startDate.isPreviousEnabled((this.dataAvailableFrom
                ?: System.currentTimeMillis()), calendarType),
            isNextEnabled = startDate.isNextEnabled((this.dataAvailableTo
                ?: 0L), calendarType)
        )
    }
}

/**
 * Returns the period-level entries for the chart, or an empty list when that period's list is
 * null. The when has no else branch, so any new calendar type needs its own branch here.
 */
fun SmartMeterListData.dataSet(
    calendarType: BarChartCalendarType
): List<SmartMeterData> {
    return when (calendarType) {
        BarChartCalendarType.DAY -> {
            dailyData
        }
        BarChartCalendarType.WEEK -> {
            weeklyData
        }
        BarChartCalendarType.MONTH -> {
            monthlyData
        }
        BarChartCalendarType.YEAR -> {
            yearlyData
        }
    } ?: emptyList()
}

/**
 * Flattens each period into its children: days into hours, weeks and months into days, years into
 * months. Null child lists are skipped, so two days with 24 hours each plus one day with null
 * hours yield 48 entries.
 */
fun SmartMeterListData.dataSetList(
    calendarType: BarChartCalendarType
): List<SmartMeterData> {
    return when (calendarType) {
        BarChartCalendarType.DAY -> {
            dailyData?.flatMap { it.hours ?: emptyList() }
        }
        BarChartCalendarType.WEEK -> {
            weeklyData?.flatMap { it.days ?: emptyList() }
        }
        BarChartCalendarType.MONTH -> {
            monthlyData?.flatMap { it.days ?: emptyList() }
        }
        BarChartCalendarType.YEAR -> {
            yearlyData?.flatMap { it.months ?: emptyList() }
        }
    } ?: emptyList()
}
