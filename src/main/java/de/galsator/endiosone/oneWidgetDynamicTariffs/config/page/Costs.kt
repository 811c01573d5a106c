/*
 * Gathers the costs page's settings from a tile's configuration: display texts, the calendar views
 * offered by the cost bar chart, and an optional billing-info block. The billing-info fields stay
 * private and reach callers only through getWebsiteViewState, which bundles them into a
 * WebsiteViewState when the feature is enabled. All values are read once, at construction.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.config.page

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.WebsiteViewState

class Costs(tileData: TileData){

    val costsEmptyState = tileData.configValue(COSTS_EMPTY_STATE).orEmpty()
    /**
     * Calling orEmpty before toBoolean turns a missing value into "", which gives false, the same
     * outcome as the ?: false form used for the calendar flags below.
     */
    private val costsBillingInfo = tileData.configValue(COSTS_BILLING_INFO).orEmpty().toBoolean()
    private val costsBillingInfoUseUrl = tileData.configValue(COSTS_BILLING_INFO_USE_URL).orEmpty().toBoolean()
    private val costsBillingInfoHeadline = tileData.configValue(COSTS_BILLING_INFO_HEADLINE).orEmpty()
    private val costsBillingInfoDescription = tileData.configValue(COSTS_BILLING_INFO_DESCRIPTION).orEmpty()
    private val costsBillingInfoUrl = tileData.configValue(COSTS_BILLING_INFO_URL).orEmpty()
    private val costsBillingInfoUrlText = tileData.configValue(COSTS_BILLING_INFO_URL_TEXT).orEmpty()
    val costsLabel = tileData.configValue(COSTS_LABEL).orEmpty()
    val costsInvoiceDeeplinkText = tileData.configValue(COSTS_INVOICE_DEEPLINK_TEXT).orEmpty()

    private val costYearlyAvailable: Boolean = tileData.configValue(COST_YEARLY_AVAILABLE)?.toBoolean() ?: false
    private val costMonthlyAvailable: Boolean = tileData.configValue(COST_MONTHLY_AVAILABLE)?.toBoolean() ?: false
    private val costWeeklyAvailable: Boolean = tileData.configValue(COST_WEEKLY_AVAILABLE)?.toBoolean() ?: false
    private val costHourlyAvailable: Boolean = tileData.configValue(COST_HOURLY_AVAILABLE)?.toBoolean() ?: false

    /**
     * Entries keep year, month, week, day order regardless of configuration, and the hourly flag
     * adds DAY; with only the yearly and weekly flags set the list is [YEAR, WEEK], and with none
     * set it is empty.
     */
    val calendarTypes = listOfNotNull(
        BarChartCalendarType.YEAR.takeIf { costYearlyAvailable },
        BarChartCalendarType.MONTH.takeIf { costMonthlyAvailable },
        BarChartCalendarType.WEEK.takeIf { costWeeklyAvailable },
        BarChartCalendarType.DAY.takeIf { costHourlyAvailable },
    )

    /**
     * Returns null unless the billing-info flag is set. Otherwise the headline, description and
     * link text are passed as read, possibly empty. The URL is passed only when the use-URL flag
     * is also set and is null otherwise, so a URL configured without that flag is dropped.
     */
    internal fun getWebsiteViewState(): WebsiteViewState? {
        return costsBillingInfo.takeIf { it }?.let {
            WebsiteViewState(
                costsBillingInfoHeadline,
                costsBillingInfoDescription,
                costsBillingInfoUrlText,
                costsBillingInfoUrl.takeIf { costsBillingInfoUseUrl },
            )
        }
    }

    companion object Keys {
        const val COSTS_EMPTY_STATE = "costsEmptyState"
        const val COSTS_BILLING_INFO = "costsBillingInfo"
        const val COSTS_BILLING_INFO_USE_URL = "costsBillingInfoUseUrl"
        const val COSTS_BILLING_INFO_HEADLINE = "costsBillingInfoHeadline"
        const val COSTS_BILLING_INFO_DESCRIPTION = "costsBillingInfoDescription"
        const val COSTS_BILLING_INFO_URL = "costsBillingInfoUrl"
        const val COSTS_BILLING_INFO_URL_TEXT = "costsBillingInfoUrlText"
        const val COSTS_LABEL = "costsLabel"
        const val COSTS_INVOICE_DEEPLINK_TEXT = "costsInvoiceDeeplinkText"
        const val COST_YEARLY_AVAILABLE = "costYearlyAvailable"
        const val COST_MONTHLY_AVAILABLE = "costMonthlyAvailable"
        const val COST_WEEKLY_AVAILABLE = "costWeeklyAvailable"
        const val COST_HOURLY_AVAILABLE = "costHourlyAvailable"
    }
}
