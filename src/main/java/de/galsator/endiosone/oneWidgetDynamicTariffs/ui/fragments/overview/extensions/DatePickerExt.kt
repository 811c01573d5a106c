/*
 * Opens the picker that matches the chart granularity and reports the chosen date back, and also
 * gives the starting date for a list of bars. Every picker gets a range built from the
 * available-data bounds. The day, month and year pickers each write their selection into one
 * shared Calendar seeded from the current date, then pass that same instance to the listener.
 * Fields a picker does not touch, such as the day when only a month is chosen, keep the current
 * date's values.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.extensions

import android.content.Context
import android.util.Log
import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.foundation.compose.chart.BarChartData
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerRegexGenerator
import de.galsator.endiosone.foundation.views.pickers.date.YearClickListener
import de.galsator.endiosone.foundation.views.pickers.month.OneMonthPickerDialog
import de.galsator.endiosone.foundation.views.pickers.year.OneYearPickerDialog
import java.util.Calendar
import java.util.Locale

fun showDatePickerDialog(
    context: Context,
    calendarType: BarChartCalendarType,
    dataAvailableFrom: Long,
    dataAvailableTo: Long,
    currentDate: Long,
    listener: (target: Calendar) -> Unit,
) {
    // This Calendar is changed in place by every picker callback, so its time of day and any
    // unpicked fields come from currentDate.
    val currentCalendar = Calendar.getInstance(Locale.GERMANY)
    currentCalendar.timeInMillis = currentDate

    val startCalendar = Calendar.getInstance(Locale.GERMANY)
    startCalendar.timeInMillis = dataAvailableFrom

    val stopCalendar = Calendar.getInstance(Locale.GERMANY)
    stopCalendar.timeInMillis = dataAvailableTo

    // Built once from the available-data bounds and given to each picker; for YEAR it is instead
    // turned into a list of year strings.
    val regexRange = OneDatePickerRegexGenerator.getDatePickerRegexRange(startCalendar, stopCalendar)

    when (calendarType) {

        // Week charts reuse the day picker, so the listener receives the picked day itself, not
        // the Monday of its week.
        BarChartCalendarType.WEEK,
        BarChartCalendarType.DAY -> {

            val datePickerDialog = OneDatePickerDialog(
                context,
                currentCalendar.get(Calendar.YEAR),
                currentCalendar.get(Calendar.MONTH),
                currentCalendar.get(Calendar.DAY_OF_MONTH),
                dateRegex = regexRange,
            )
            val positiveText = context.getString(android.R.string.ok)
            val negativeText = context.getString(android.R.string.cancel)
            datePickerDialog.setNegativeButton(negativeText) {
                datePickerDialog.dismiss()
            }
            // The picker was seeded with Calendar.MONTH values, and the month is written back
            // unchanged into Calendar.MONTH. The listener runs before the dialog is dismissed.
            datePickerDialog.setPositiveButton(positiveText) { year, month, dayOfMonth ->
                Log.d(
                    OneDatePickerDialog::class.java.simpleName,
                    "The user chose year: $year, month: $month, dayOfMonth: $dayOfMonth"
                )
                currentCalendar.set(Calendar.YEAR, year)
                currentCalendar.set(Calendar.MONTH, month)
                currentCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                listener(currentCalendar)

                datePickerDialog.dismiss()
            }
            datePickerDialog.show()
        }

        BarChartCalendarType.MONTH -> {
            val monthPickerDialog = OneMonthPickerDialog(
                context,
                currentCalendar.get(Calendar.YEAR),
                currentCalendar.get(Calendar.MONTH),
                regexRange,
                object : OneMonthPickerDialog.OnDateSetListener {
                    // The arguments arrive month first, then year, which is the reverse of the
                    // constructor's year-then-month order.
                    override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
                        currentCalendar.set(Calendar.YEAR, selectedYear)
                        currentCalendar.set(Calendar.MONTH, selectedMonth)

                        listener(currentCalendar)
                    }
                }
            )
            monthPickerDialog.show()
        }

        BarChartCalendarType.YEAR -> {
            val availableYears = OneDatePickerRegexGenerator.getYearsFromRegex(regexRange)
            val currentYear = currentCalendar.get(Calendar.YEAR)
            // If the range yields no years, or the first or last entry is not numeric, that bound
            // falls back to the current year. An empty list therefore makes both bounds equal to
            // it.
            val availableYearFirst = availableYears.firstOrNull()?.toIntOrNull() ?: currentYear
            val availableYearLast = availableYears.lastOrNull()?.toIntOrNull() ?: currentYear
            val yearPickerDialog = OneYearPickerDialog(
                context,
                currentYear,
                object : YearClickListener {
                    override fun yearClicked(year: Int) {
                        currentCalendar.set(Calendar.YEAR, year)

                        listener(currentCalendar)
                    }
                },
                availableYearFirst,
                availableYearLast
            )
            yearPickerDialog.show()
        }
    }
}

fun List<BarChartData>.getInitialTarget(): Calendar {
    val calendar = Calendar.getInstance(Locale.GERMANY)
    // An empty list gives the epoch (0 ms); otherwise the result is the timestamp of the last bar.
    calendar.timeInMillis = lastOrNull()?.timestamp ?: 0L
    return calendar
}
