/*
 * Turns a flat list of garbage collections into per-month groups for the calendar, sorted by month
 * and then by collection time. It also derives darker and lighter blends from a base colour. It
 * holds a fixed sample month built from the package-level date offsets and start timestamp,
 * created once when the object is first used.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.utils

import android.graphics.Color
import android.util.Log

import androidx.core.graphics.ColorUtils

import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageType
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarData
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarMonthlyData

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object OneWidgetGarbageCalendarHelper {

    private val logTag = "OneWidgetGarbageCalendarHelper"

    fun getMonthlyDateList(dateList: List<OneWidgetGarbageCalendarData>): MutableList<OneWidgetGarbageCalendarMonthlyData> {
        Log.d(logTag, "getMonthlyDateList - dateList: ${dateList.size}")
        // Keyed by Calendar.YEAR * 12 + Calendar.MONTH, so months sort in date order across years,
        // in the device's default time zone.
        val monthlyDataGrouped = mutableMapOf<Int, MutableList<OneWidgetGarbageCalendarData>>()
        for (data: OneWidgetGarbageCalendarData in dateList) {
            val month = getMonth(data.collectionDateMs)
            val monthlyData = monthlyDataGrouped.getOrPut(month) { mutableListOf() }
            monthlyData.add(data)
        }
        val sortedMonthlyDataGrouped = monthlyDataGrouped.toSortedMap()

        Log.d(logTag, "getMonthlyDateList - monthlyDataGrouped: $sortedMonthlyDataGrouped")

        sortedMonthlyDataGrouped.entries.forEach { entry ->
            entry.value.sortBy {
                it.collectionDateMs
            }
        }

        Log.d(logTag, "getMonthlyDateList - monthlyDataGrouped sorted dates: $sortedMonthlyDataGrouped")

        // A group is created only when an item is added, so firstOrNull is never null here and
        // timeDateStampMs is the earliest date of that month. An empty input yields an empty list.
        val monthlyDataGroupedList = sortedMonthlyDataGrouped.map { monthlyData ->
            OneWidgetGarbageCalendarMonthlyData(monthlyData.value.firstOrNull()?.collectionDateMs ?: 0L, monthlyData.value)
        }.toMutableList()

        Log.d(logTag, "getMonthlyDateList - monthlyDataGrouped mapped: $monthlyDataGroupedList")

        return monthlyDataGroupedList
    }

    private fun getMonth(collectionDate: Long): Int {
        val collectionCalendar = Calendar.getInstance()
        collectionCalendar.setTime(Date(collectionDate))
        return collectionCalendar.get(Calendar.YEAR) * 12 + collectionCalendar.get(Calendar.MONTH)
    }

    /**
     * Each channel moves 20% toward black, e.g. #FF0000 becomes #CC0000. The highlight moves 50%
     * toward white, giving #FF7F7F.
     */
    fun getEndColor(color: Int) = ColorUtils.blendARGB(color, Color.BLACK, 0.2f)
    fun getHighlightColor(color: Int) =
        ColorUtils.blendARGB(color, Color.WHITE, 0.5f)

    private val groups = listOf(
        GarbageType(0L, "Apples", "#00FF00"),
        GarbageType(1L, "Bananas", "#FFFF00"),
        GarbageType(2L, "Tomatoes", "#FF0000")
    )
    val mockedMonthlyDates = OneWidgetGarbageCalendarMonthlyData(
        dateMs = FIRST_COLLECTION_DATE,
        list = DATES.mapIndexed { i, date ->
            val garbageType = groups[i % groups.size]
            OneWidgetGarbageCalendarData(
                i.toLong(),
                collectionDateMs = FIRST_COLLECTION_DATE + TimeUnit.DAYS.toMillis(date),
                zipCode = 12345.toString(),
                streetName = "Drury Lane",
                garbageType = garbageType.name!!,
                garbageGroup = garbageType
            )
        }
    )

}
