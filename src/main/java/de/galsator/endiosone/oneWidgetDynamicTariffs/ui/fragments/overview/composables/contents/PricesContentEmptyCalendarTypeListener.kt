/*
 * Stateless callback taking a Calendar and a BarChartCalendarType that does nothing; it matches
 * the reload listener signature used by the actions here.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType

import java.util.Calendar

internal object PricesContentEmptyCalendarTypeListener : (Calendar, BarChartCalendarType) -> Unit {

    override fun invoke(calendar: Calendar, type: BarChartCalendarType) {
        // empty listener
    }
}
