/*
 * Turns a span of days into a compact regex over dd.MM.yyyy strings and reads years and months
 * back out of such a pattern. getDatesGroupedByMonth lists each day under a ".MM.yyyy" key, and
 * the private toRegex merges months that have equal day sets. Each day set or month set is
 * compressed by its leading digit, and the second digits become class ranges via Set<Int>.toRange.
 * All substring indices assume the shared format's layout.
 */
package de.galsator.endiosone.foundation.views.pickers.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

object OneDatePickerRegexGenerator {
    /**
     * Offsets into a ".MM.yyyy" key, which is the formatted date minus its two-digit day: the
     * month runs from 1 until 3, and the year starts at 4.
     */
    private const val MONTH_START_INDEX = 1
    private const val MONTH_END_INDEX = MONTH_START_INDEX + 2
    private const val YEAR_START_INDEX = MONTH_END_INDEX + 1
    val DATE_PICKER_REGEX_DATE_FORMAT = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)
    private val MILLISECONDS_PER_DAY = TimeUnit.DAYS.toMillis(1L)

    fun getDatePickerRegexRange(firstDay: Calendar, lastDay: Calendar): String {
        val difference = (lastDay.timeInMillis + lastDay.get(Calendar.ZONE_OFFSET) + lastDay.get(Calendar.DST_OFFSET)) -
            (firstDay.timeInMillis + firstDay.get(Calendar.ZONE_OFFSET) + firstDay.get(Calendar.DST_OFFSET))
        // Partial days round up; e.g. 30.01 to 02.02 at the same time of day gives 3, and days
        // 0..3 then cover four dates.
        val daysBetween = ceil(difference.toDouble() / MILLISECONDS_PER_DAY).toInt()
        return getDatesGroupedByMonth(firstDay, daysBetween).toRegex()
    }

    /**
     * Returns all days from the start day for the length of rangeDayCount.
     * Each day is then grouped by its month (MM.yyyy). In each group
     * every day that is included in rangeDayCount (dd) is included
     * @param firstDay: First included day
     * @param rangeDayCount: Day difference from first day to include
     * @return all days that fall at firstDay + 0,1,2,...,rangeDayCount grouped by their MM.yyyy
     */
    @Suppress("MagicNumber")
    fun getDatesGroupedByMonth(firstDay: Calendar, rangeDayCount: Int): List<Pair<String, Set<String>>> {
        val accumulator = mutableListOf<Pair<String, MutableSet<String>>>()
        (0..rangeDayCount).forEach { day ->
            val selectedDay = (firstDay.clone() as Calendar).also {
                it.add(Calendar.DATE, day)
            }
            val formattedDate = DATE_PICKER_REGEX_DATE_FORMAT.format(selectedDay.time)
            val selectedDayString = formattedDate.substring(0, 2) // day
            val accumulatorItemString = formattedDate.substring(2) // month and year
            // Days arrive in ascending order, so each month's insertion-ordered set stays sorted,
            // which Set<Int>.toRange needs in order to merge runs.
            val existingGroup = accumulator.firstOrNull { it.first == accumulatorItemString }?.second
            if (existingGroup != null) {
                existingGroup.add(selectedDayString)
            } else {
                accumulator.add(Pair(accumulatorItemString, mutableSetOf(selectedDayString)))
            }
        }
        return accumulator.sortedByMonthAndYear()
    }

    private fun List<Pair<String, Set<String>>>.sortedByMonthAndYear(): List<Pair<String, Set<String>>> {
        return sortedWith(
            compareBy<Pair<String, Set<String>>> {
                it.first.substring(YEAR_START_INDEX).toInt()
            }.thenBy {
                it.first.substring(MONTH_START_INDEX, MONTH_END_INDEX).toInt()
            }
        )
    }

    /**
     * E.g. [(".01.2024", {30,31}), (".02.2024", {01,02})] yields
     * "(3[0-1]).01.2024|(0[1-2]).02.2024"; months with identical day sets share one alternative.
     */
    private fun List<Pair<String, Set<String>>>.toRegex(): String {
        return groupBy { it.second }.map { (days, monthYear) ->
            "${days.toRegex()}${monthYear.map { it.first }.toRange()}"
        }.joinToString("|")
    }

    /**
     * Groups keys by year and compresses each year's months, so [".01.2024", ".02.2024"] gives
     * ".(0[1-2]).2024"; several years are wrapped in one parenthesised alternation.
     */
    fun List<String>.toRange(): String {
        return groupBy { it.substring(YEAR_START_INDEX) }
            .map { (year, months) ->
                Pair(year, months.map { it.substring(MONTH_START_INDEX, MONTH_END_INDEX) })
            }.map { (dates, months) ->
                ".${months.toMutableSet().toRegex()}.$dates"
            }.let {
                if (it.size > 1) {
                    "(${it.joinToString("|")})"
                } else {
                    it.joinToString("|")
                }
            }
    }

    /**
     * E.g. {01,02,03,05} gives "(0[1-35])", while {09,10} gives "(09|10)" because each first digit
     * then has only one second digit.
     */
    fun Set<String>.toRegex(): String {
        return this.groupBy { it.first() }.map { (firstDigit, secondDigit) ->
            val secondDigitRegex = secondDigit.map { single ->
                single.getDigit(1)
            }.toMutableSet().toRange()
            if (secondDigitRegex.length > 1) "($firstDigit[$secondDigitRegex])" else "$firstDigit$secondDigitRegex"
        }.let {
            if (it.size > 1) {
                "(${it.joinToString("|")})"
            } else {
                it.joinToString("|")
            }
        }
    }

    private fun String.getDigit(index: Int): Int {
        return this[index].toString().toInt()
    }

    /**
     * Consecutive values in iteration order become "min-max" pieces, and lone values stay as plain
     * digits, all joined without a separator: {1,2,3,5} gives "1-35". A value only extends the
     * group opened last, so unsorted input splits runs, e.g. {2,1} gives "21".
     */
    @Suppress("MagicNumber")
    fun Set<Int>.toRange(): String {
        val result = mutableListOf<MutableList<Int>>()
        var currentGroup = mutableListOf<Int>()
        this.forEach { currentValue ->
            if (currentGroup.contains(currentValue - 1)) {
                currentGroup.add(currentValue)
            } else {
                currentGroup = mutableListOf(currentValue)
                result.add(currentGroup)
            }
        }
        return result.joinToString(separator = "") {
            if (it.size > 1) "${it.minOrNull()}-${it.maxOrNull()}" else it.minOrNull().toString()
        }
    }

    /**
     * Every four-digit word that directly follows a dot, which is where generated patterns put the
     * year, returned without duplicates in first-seen order.
     */
    fun getYearsFromRegex(regex: String): List<String> {
        return Regex("(?<=\\.)\\b\\d{4}\\b").findAll(regex).map { it.value }.toList().distinct()
    }

    /**
     * Yields zero-based Calendar month indices that contain at least one day which, formatted as
     * dd.MM.yyyy, fully matches regex.
     */
    fun getMonthsForYear(regex: String, year: Int): List<Int> {
        return (0..11).filter { month ->
            val calendar = Calendar.getInstance().also {
                it.set(Calendar.YEAR, year)
                it.set(Calendar.MONTH, month)
                it.set(Calendar.DATE, 1)
            }
            (1..calendar.getActualMaximum(Calendar.DAY_OF_MONTH)).any { day ->
                calendar.set(Calendar.DATE, day)
                DATE_PICKER_REGEX_DATE_FORMAT.format(calendar.time).matches(Regex(regex))
            }
        }
    }
}
