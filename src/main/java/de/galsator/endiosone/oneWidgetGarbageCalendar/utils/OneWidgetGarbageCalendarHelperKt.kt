/*
 * Holds package-level day offsets for sample data, day arithmetic on Date, and a merge that
 * reconciles a user's known and selected garbage types with a fresh list. updateGarbageTypes
 * selects types that were not known before and drops selections no longer offered. It then
 * replaces the known list and sorts both lists by id before calling save.
 */
@file:JvmName("OneWidgetGarbageCalendarHelperKt")

package de.galsator.endiosone.oneWidgetGarbageCalendar.utils

import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageType

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.math.max

/**
 * Day offsets from FIRST_COLLECTION_DATE; the last two are equal, giving two collections on one
 * day.
 */
internal val DATES = listOf<Long>(
    0,
    DATE_OFFSET_SMALL,
    DATE_OFFSET_MEDIUM,
    DATE_OFFSET_LARGE,
    DATE_OFFSET_LARGE,
)

private const val DATE_OFFSET_SMALL = 2L
private const val DATE_OFFSET_MEDIUM = 15L
private const val DATE_OFFSET_LARGE = 19L

internal const val FIRST_COLLECTION_DATE = 1564642800000

private const val END_BLEND_RATIO = 0.2F
private const val HIGHLIGHT_BLEND_RATIO = 0.5F

fun Date.calculateDaysInFuture(todayDate: Date): Int {
    // Both sides are cut to whole days since the epoch in UTC. E.g. day 5 at 03:00 against day 3
    // at 20:00 gives 2; past dates clamp to 0.
    val difference = (this.midnightTime - todayDate.midnightTime) / TimeUnit.DAYS.toMillis(1)
    return max(difference.toInt(), 0)

}
val Date.midnightTime: Long
    get() = this.time / TimeUnit.DAYS.toMillis(1) * TimeUnit.DAYS.toMillis(1)

fun GarbageCalendarUser.updateGarbageTypes(latestGarbageTypes: List<GarbageType>) {
    latestGarbageTypes.forEach { latestGarbageGroup ->
        val containsTypeInPreviousGroups = allGarbageTypes.any { previousGarbageGroup ->
            println("previousGarbageGroup $previousGarbageGroup")
            val shouldBeFalse = (previousGarbageGroup == latestGarbageGroup)
            if (shouldBeFalse) println("previousGarbageGroup $previousGarbageGroup is the same as latestGarbageGroup $latestGarbageGroup")
            shouldBeFalse
        }
        if (!containsTypeInPreviousGroups) {
            selectedGarbageTypes.add(latestGarbageGroup)
        }
    }

    // Removals are gathered here and applied after the loop, so selectedGarbageTypes is not
    // changed while it is being iterated.
    val garbageGroupsToRemove = mutableListOf<GarbageType>()
    for (selectedGarbageGroup in selectedGarbageTypes) {
        println("selectedGarbageGroup $selectedGarbageGroup")
        val isInLatestGroup = latestGarbageTypes.any { latestGarbageGroup ->
            println("latestGarbageGroup $latestGarbageGroup")
            val shouldBeFalse = (selectedGarbageGroup == latestGarbageGroup)
            if (shouldBeFalse) println("selectedGarbageGroup $selectedGarbageGroup is the same as latestGarbageGroup $latestGarbageGroup")
            shouldBeFalse
        }
        if (!isInLatestGroup) {
            garbageGroupsToRemove.add(selectedGarbageGroup)
        }
    }
    garbageGroupsToRemove.forEach { selectedGarbageGroup ->
        println("remove selectedGarbageGroup $selectedGarbageGroup")
        selectedGarbageTypes.remove(selectedGarbageGroup)
    }

    // Must run after both loops, since the first loop compares against the previous contents of
    // allGarbageTypes.
    allGarbageTypes.clear()
    allGarbageTypes.addAll(latestGarbageTypes)
    allGarbageTypes.sortBy { it.id }
    selectedGarbageTypes.sortBy { it.id }

    this.save()
}
