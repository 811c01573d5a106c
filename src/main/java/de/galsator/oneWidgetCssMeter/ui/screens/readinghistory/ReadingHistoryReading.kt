/*
 * Parcelable value holding one reading's date in milliseconds, optional OBIS label and display
 * text.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.readinghistory

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReadingHistoryReading(
    val date: Long,
    val obisNumber: String?,
    val value: String,
) : Parcelable
