/*
 * Builds the consumption chart page's settings from a tile's configuration. Texts default to empty
 * strings, and the average colour goes through parseColor. Four availability flags decide which
 * calendar views the bar chart offers. Every value is read once when the object is constructed, so
 * a changed tile needs a new instance.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.config.page

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.theme.domain.attr.color.parseColor

class Consumption(tileData: TileData) {

    val consumptionEmptyState = tileData.configValue(CONSUMPTION_EMPTY_STATE).orEmpty()
    val consumptionLabel = tileData.configValue(CONSUMPTION_LABEL).orEmpty()
    val consumptionAvarageColor = parseColor(tileData.configValue(CONSUMPTION_AVARAGE_COLOR))
    val consumptionAvarageToggleText = tileData.configValue(CONSUMPTION_AVARAGE_TOGGLE_TEXT).orEmpty()

    /**
     * A flag counts as set only when its value is "true" in any letter case; a missing key or any
     * other text yields false.
     */
    private val consumptionYearlyAvailable: Boolean = tileData.configValue(CONSUMPTION_YEARLY_AVAILABLE)?.toBoolean() ?: false
    private val consumptionMonthlyAvailable: Boolean = tileData.configValue(CONSUMPTION_MONTHLY_AVAILABLE)?.toBoolean() ?: false
    private val consumptionWeeklyAvailable: Boolean = tileData.configValue(CONSUMPTION_WEEKLY_AVAILABLE)?.toBoolean() ?: false
    private val consumptionHourlyAvailable: Boolean = tileData.configValue(CONSUMPTION_HOURLY_AVAILABLE)?.toBoolean() ?: false

    /**
     * The order is always year, month, week, day, whatever order the keys appear in, and the
     * hourly flag enables DAY; for example, only monthly and hourly set gives [MONTH, DAY], and no
     * flags set gives an empty list.
     */
    val calendarTypes = listOfNotNull(
        BarChartCalendarType.YEAR.takeIf { consumptionYearlyAvailable },
        BarChartCalendarType.MONTH.takeIf { consumptionMonthlyAvailable },
        BarChartCalendarType.WEEK.takeIf { consumptionWeeklyAvailable },
        BarChartCalendarType.DAY.takeIf { consumptionHourlyAvailable },
    )

    companion object Keys {
        const val CONSUMPTION_LABEL = "consumptionLabel"
        const val CONSUMPTION_YEARLY_AVAILABLE = "consumptionYearlyAvailable"
        const val CONSUMPTION_MONTHLY_AVAILABLE = "consumptionMonthlyAvailable"
        const val CONSUMPTION_WEEKLY_AVAILABLE = "consumptionWeeklyAvailable"
        const val CONSUMPTION_HOURLY_AVAILABLE = "consumptionHourlyAvailable"
        const val CONSUMPTION_AVARAGE_COLOR = "consumptionAvarageColor"
        const val CONSUMPTION_AVARAGE_TOGGLE_TEXT = "consumptionAvarageToggleText"
        const val CONSUMPTION_EMPTY_STATE = "consumptionEmptyState"
    }
}
