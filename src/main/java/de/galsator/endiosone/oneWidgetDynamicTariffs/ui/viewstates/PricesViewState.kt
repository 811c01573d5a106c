/*
 * Bundles everything one price screen renders: group tabs, bar chart data, date, alert, current
 * and central views, notification toggle and optional dialogs. Dialog, alert and website fields
 * default to null, calendarType defaults to DAY, and tabTypes defaults to every
 * BarChartCalendarType entry in declaration order.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates

import androidx.annotation.StringRes
import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.foundation.compose.chart.BarChartData

/**
 * Callers must supply groups, data, dateViewState, currentViewState, centralViewState,
 * notificationLabel and notificationsEnabled; notificationErrorStringId is a string resource id,
 * not the text itself.
 */
data class PricesViewState(
    val groups: List<PriceGroupItem>,
    val data: List<BarChartData>,
    val dateViewState: DateViewState,
    val firstMonthUiState: DialogUiState? = null,
    val groupDisabledUiState: DialogUiState? = null,
    val alertViewState: PricesAlertViewState? = null,
    val currentViewState: PricesCurrentViewState,
    val centralViewState: CentralViewState,
    val calendarType: BarChartCalendarType = BarChartCalendarType.DAY,
    val tabTypes: List<BarChartCalendarType> = BarChartCalendarType.entries,
    val notificationLabel: String,
    val notificationsEnabled: Boolean,
    @param:StringRes val notificationErrorStringId: Int? = null,
    val tomorrowButtonText: String? = null,
    val websiteViewState: WebsiteViewState? = null
)
