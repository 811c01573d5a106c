/*
 * Copies a list of garbage collection dates into the device calendar through the Android
 * CalendarContract provider. exportCalendarData drives the flow: it removes any calendar made
 * earlier, creates a fresh local calendar, then inserts one event and one reminder per entry.
 * Every calendar row is found by the same account name and LOCAL account type, which
 * buildCalendarsQuery and the sync-adapter URIs share, so create, find and delete must keep those
 * constants in step.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.utils

import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarData
import java.util.ArrayList
import java.util.TimeZone
import kotlinx.coroutines.withContext

class CalendarUtils (
    private val context: Context,
    private val contextProvider: CoroutineContextProvider) {

    companion object {
        private const val GARBAGE_ACCOUNT_TYPE = "LOCAL"
        private const val GARBAGE_CALENDAR_NAME = "garbage"
        private const val GARBAGE_CALENDAR_DISPLAY_NAME = "Garbage Calendar"
        /**
         * Index 2 selects the NAME column of EVENT_PROJECTION, which getGarbageLocalCalendar
         * compares with GARBAGE_CALENDAR_NAME.
         */
        private const val PROJECTION_ID_INDEX = 0
        private const val PROJECTION_DISPLAY_NAME_INDEX = 2
        /**
         * Minutes before the event start at which each reminder fires.
         */
        private const val REMINDER_TIME = 30

        private val EVENT_PROJECTION: Array<String> = arrayOf(
            CalendarContract.Calendars._ID,                      // 0
            CalendarContract.Calendars.ACCOUNT_NAME,             // 1
            CalendarContract.Calendars.NAME,                     // 2
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME     // 3
        )
    }


    /**
     * Returns how many entries did not get both an event and a reminder, or null when the list is
     * null. For example, 10 entries with 8 full successes return 2, and if no calendar could be
     * created all 10 count as failed. Runs on the IO context because every step is a blocking
     * provider call.
     */
    suspend fun exportCalendarData(garbageCalendarDataList: List<OneWidgetGarbageCalendarData>?): Int? = withContext(contextProvider.io()) {
        // remove old calendar if exists
        val oldCalendar = getGarbageLocalCalendar()
        if (oldCalendar != null) {
           deleteLocalCalendar()
        }
        val calendar: InternalCalendarModel? = createLocalCalendar()
        // A null from insertEvent marks a failed event or reminder, so filterNotNull leaves only
        // full successes.
        val calendarSize = calendar?.let {
            garbageCalendarDataList?.map {
                insertEvent(it, calendar.id)
            }?.filterNotNull()?.size
        } ?: 0
        garbageCalendarDataList?.let {
            it.size - calendarSize
        }
    }

    private fun createLocalCalendar(): InternalCalendarModel? {
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.ACCOUNT_NAME, GARBAGE_CALENDAR_DISPLAY_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, GARBAGE_ACCOUNT_TYPE)
            put(CalendarContract.Calendars.NAME, GARBAGE_CALENDAR_NAME)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, GARBAGE_CALENDAR_DISPLAY_NAME)
            put(CalendarContract.Calendars.ALLOWED_REMINDERS, "METHOD_ALERT, METHOD_ALARM")
        }

        var uri = CalendarContract.Calendars.CONTENT_URI
        // Calendars are created and deleted through a sync-adapter URI that carries the account
        // name and type, which the provider requires for those operations.
        uri = uri.buildUpon().appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, GARBAGE_CALENDAR_DISPLAY_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, GARBAGE_ACCOUNT_TYPE).build()
        context.contentResolver.insert(uri, values)
        // The insert result is ignored; the new calendar is looked up again by account, so a
        // failed insert yields null.
        return getGarbageLocalCalendar()
    }

    fun deleteLocalCalendar() {
        var uri = CalendarContract.Calendars.CONTENT_URI
        uri = uri.buildUpon().appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, GARBAGE_CALENDAR_DISPLAY_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, GARBAGE_ACCOUNT_TYPE).build()
        // Uses the same sync-adapter URI as createLocalCalendar, with no selection clause.
        context.contentResolver.delete(uri, null, null)
    }

    fun getGarbageLocalCalendar(): InternalCalendarModel? {
        val uri = CalendarContract.Calendars.CONTENT_URI
        val selection = buildCalendarsQuery()
        val cursor = context.contentResolver
            .query(uri, EVENT_PROJECTION, selection.first, selection.second, null)
        val resultList = ArrayList<InternalCalendarModel>()
        cursor?.use {
            while (it.moveToNext()) {
                val id = it.getLong(PROJECTION_ID_INDEX)
                val name = it.getString(PROJECTION_DISPLAY_NAME_INDEX)
                resultList.add(
                    InternalCalendarModel(id, name)
                )
            }
        }
        cursor?.close()
        // Several calendars may share the account; only the first whose NAME column equals
        // GARBAGE_CALENDAR_NAME is returned, else null.
        return resultList.firstOrNull {
            it.name == GARBAGE_CALENDAR_NAME
        }
    }

    private fun buildCalendarsQuery():Pair<String, Array<String>>  {
        val selectionArgs =  arrayOf(GARBAGE_CALENDAR_DISPLAY_NAME, GARBAGE_ACCOUNT_TYPE)
        val selection = "((${CalendarContract.Calendars.ACCOUNT_NAME} = ?) AND (${CalendarContract.Calendars.ACCOUNT_TYPE}  = ?))"
        return Pair(selection, selectionArgs)
    }

    /**
     * Returns the reminder's row id, or null when either the event insert or its reminder insert
     * fails.
     */
    private fun insertEvent(data: OneWidgetGarbageCalendarData, calendarId: Long): String? {
        val values = ContentValues().apply {
            // Start and end are both the collection time, giving a zero-length event in the
            // device's default time zone.
            put(CalendarContract.Events.DTSTART, data.collectionDateMs)
            put(CalendarContract.Events.DTEND, data.collectionDateMs)
            put(CalendarContract.Events.TITLE, data.garbageGroup.name ?: "")
            put(CalendarContract.Events.DESCRIPTION, data.garbageType)
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.EVENT_LOCATION, "${data.streetName}, ${data.zipCode}")
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID())
        }

        val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
        // The event id is the last segment of the returned content URI and links the reminder to
        // this event.
        return uri?.lastPathSegment?.let {
            createReminder(eventId = it.toLong())
        }
    }

    private fun createReminder(eventId: Long): String? {
        val values = ContentValues().apply {
            // Alert method with MINUTES set, so the reminder shows 30 minutes before DTSTART.
            put(CalendarContract.Reminders.MINUTES, REMINDER_TIME)
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        val uri = context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, values)

        return uri?.lastPathSegment
    }

}
