/*
 * Removes history entries repeating an earlier meter number and date, preserving the original
 * order of the rest.
 */
@file:JvmName("ReadingHistoryViewStateKt")

package de.galsator.oneWidgetCssMeter.ui.screens.readinghistory

import java.util.ArrayList
import java.util.HashSet

fun List<ReadingHistoryViewState>.cropDuplicateMeterNumber(): List<ReadingHistoryViewState> {
    val seen = HashSet<String>()
    val out = ArrayList<ReadingHistoryViewState>()
    for (item in this) {
        // Meter number + date as identity; the first entry per key is kept
        val key = "${item.meterNumber}|${item.date}"

        // Date.toString drops milliseconds, so dates within one second share a key; add returns
        // false for repeats, skipping them.
        if (seen.add(key)) {
            out.add(item)
        }
    }
    return out
}
