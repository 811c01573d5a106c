/*
 * Builds the calendar provider's URI that opens the device's calendar app at a moment
 * (content://com.android.calendar/time/<millis>).
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments

import android.content.ContentUris
import android.net.Uri
import android.provider.CalendarContract

fun calendarBuilderFactory(startMillis: Long): Uri.Builder =
    CalendarContract.CONTENT_URI.buildUpon().appendPath("time").also { ContentUris.appendId(it, startMillis) }
