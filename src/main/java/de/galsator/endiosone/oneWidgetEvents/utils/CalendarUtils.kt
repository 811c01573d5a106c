/*
 * Exports an event into the device calendar through the CalendarContract content provider. Work
 * moves to the IO dispatcher, and the class looks for its own local calendar by account name and
 * type. If that calendar is missing, it creates it with sync-adapter rights and queries it again.
 * It then inserts the event into that calendar and adds a 30-minute alert reminder for the new
 * event row.
 */
package de.galsator.endiosone.oneWidgetEvents.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.oneWidgetEvents.domain.models.Event
import de.galsator.one.contenthublibrary.Address
import java.util.TimeZone
import kotlinx.coroutines.withContext

class CalendarUtils(
    private val context: Context,
    private val contextProvider: CoroutineContextProvider,
) {
    companion object {
        private const val EVENTS_CALENDAR_NAME = "events"
        private const val EVENTS_ACCOUNT_TYPE = "LOCAL"
        private const val EVENTS_DISPLAY_NAME = "Events"
        /**
         * Index 2 points at Calendars.NAME in EVENT_PROJECTION, not at the display-name column.
         */
        private const val PROJECTION_ID_INDEX = 0
        private const val PROJECTION_DISPLAY_NAME_INDEX = 2
        private const val REMINDER_TIME = 30
        private val EVENT_PROJECTION: Array<String> = arrayOf(
            CalendarContract.Calendars._ID,                           // 0
            CalendarContract.Calendars.ACCOUNT_NAME,                  // 1
            CalendarContract.Calendars.NAME,                          // 2
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME          // 3
        )
    }

    /**
     * Gives null when no calendar could be found or created. Otherwise it gives the character
     * length of the reminder row's ID string, or 0 when the event or reminder insert produced no
     * ID.
     */
    suspend fun exportEventToCalendar(event: Event): Int? {
        return withContext(contextProvider.io()) {
            (getEventsLocalCalendar() ?: createLocalCalendar())?.let {
                insertEvent(event, it.id)?.length ?: 0
            }
        }
    }

    private suspend fun createLocalCalendar(): InternalCalendarModel? {
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.ACCOUNT_NAME, EVENTS_DISPLAY_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, EVENTS_ACCOUNT_TYPE)
            put(CalendarContract.Calendars.NAME, EVENTS_CALENDAR_NAME)
            put(
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                EVENTS_DISPLAY_NAME
            )
            put(
                CalendarContract.Calendars.ALLOWED_REMINDERS,
                "${CalendarContract.Reminders.METHOD_ALERT},${CalendarContract.Reminders.METHOD_ALARM}"
            )
        }

        // The provider only lets sync adapters insert calendars, so the URI sets
        // CALLER_IS_SYNCADAPTER and repeats the account name and type.
        val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(
                CalendarContract.CALLER_IS_SYNCADAPTER,
                "true"
            )
            .appendQueryParameter(
                CalendarContract.Calendars.ACCOUNT_NAME,
                EVENTS_DISPLAY_NAME
            )
            .appendQueryParameter(
                CalendarContract.Calendars.ACCOUNT_TYPE,
                EVENTS_ACCOUNT_TYPE
            )
            .build()

        // Re-queries rather than parsing the returned URI, so the caller gets the same model shape
        // as a lookup.
        return context.contentResolver.insert(uri, values)?.let {
            getEventsLocalCalendar()
        }
    }

    private suspend fun getEventsLocalCalendar(): InternalCalendarModel? {
        val contentResolver: ContentResolver = context.contentResolver
        val uri = CalendarContract.Calendars.CONTENT_URI
        // The selection matches the account name and type only. The calendar NAME is checked
        // afterwards in memory.
        val (selection, selectionArgs) = buildCalendarsQuery()
        val cursor = contentResolver.query(
            uri,
            EVENT_PROJECTION,
            selection,
            selectionArgs,
            null
        )

        val calendarsList = arrayListOf<InternalCalendarModel>()
        cursor?.use {
            while (cursor.moveToNext()) {
                calendarsList.add(
                    InternalCalendarModel(
                        id = cursor.getLong(PROJECTION_ID_INDEX),
                        name = cursor.getString(PROJECTION_DISPLAY_NAME_INDEX)
                    )
                )
            }
        }
        cursor?.close()

        // Matches on the NAME column, which createLocalCalendar fills with EVENTS_CALENDAR_NAME.
        return calendarsList.firstOrNull { it.name == EVENTS_CALENDAR_NAME }
    }

    private fun buildCalendarsQuery(): Pair<String, Array<String>> {
        val accountSegment = "((${CalendarContract.Calendars.ACCOUNT_NAME} = ?) AND (" +
                "${CalendarContract.Calendars.ACCOUNT_TYPE} = ?))"

        return Pair(
            accountSegment,
            arrayOf(EVENTS_DISPLAY_NAME, EVENTS_ACCOUNT_TYPE)
        )
    }

    private suspend fun insertEvent(event: Event, calendarId: Long): String? {
        // Only the event's first date is exported. Without dates or without a start time in that
        // date, no event row is inserted.
        val startDate = event.dates?.firstOrNull()?.takeIf { it.startTime != null } ?: return null
        val values = ContentValues().apply {
            startDate?.let {
                put(CalendarContract.Events.DTSTART, startDate.startTime)
                put(CalendarContract.Events.DTEND, startDate.endTime)
            }
            put(CalendarContract.Events.TITLE, event.title)
            put(CalendarContract.Events.DESCRIPTION, event.eventDescription ?: "")
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            // The location has the form "postalCode, city, street", and null parts are printed as
            // "null".
            put(CalendarContract.Events.EVENT_LOCATION, event.place?.address?.buildAddress() ?: "")
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }

        // The provider returns a URI whose last segment is the new event's row ID, and that ID is
        // passed on to the reminder insert.
        return context.contentResolver.insert(
            CalendarContract.Events.CONTENT_URI,
            values
        )?.lastPathSegment?.let {
            createReminder(it.toLong())
        }
    }

    /**
     * Adds an on-screen alert REMINDER_TIME minutes before the event starts, and returns the
     * reminder row's ID segment.
     */
    private suspend fun createReminder(eventId: Long): String? {
        val values = ContentValues().apply {
            put(CalendarContract.Reminders.MINUTES, REMINDER_TIME)
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }

        return context.contentResolver.insert(
            CalendarContract.Reminders.CONTENT_URI,
            values
        )?.lastPathSegment
    }

    private fun Address.buildAddress(): String {
        return "$postalCode, $city, $street"
    }
}
