/*
 * Parcelable history entry for one meter: date, title, address, meter number, and the readings it
 * groups.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.readinghistory

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReadingHistoryViewState(
    val date: Date,
    val title: String,
    val address: String,
    val meterNumber: String,
    val readings: List<ReadingHistoryReading>,
) : Parcelable
