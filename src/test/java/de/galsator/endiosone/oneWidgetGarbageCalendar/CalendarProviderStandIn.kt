/*
 * Stand-in for the device's calendar provider (CalendarContract), which Robolectric does not have: an
 * in-memory table per calendar URI (calendars, events, reminders). insert stores the values and answers
 * the row's URI; query answers the rows whose columns equal the selection arguments, in the order of
 * the "(COLUMN = ?)" terms of the selection; delete without a selection removes the calendars of the
 * account the URI names (the sync adapter's way), with their events and reminders.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract

class CalendarProviderStandIn : ContentProvider() {

    /** Rows by table (the URI's first path segment), each row its columns; _id is set on insert. */
    val tables = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()
    private var lastId = 0L

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val rows = tables.getOrPut(uri.pathSegments[0]) { mutableListOf() }
        val id = ++lastId
        rows += values!!.keySet().associateWith { values.get(it) }.toMutableMap().apply { put("_id", id) }
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val columns = Regex("\\((\\w+)\\s*=\\s*\\?\\)").findAll(selection.orEmpty()).map { it.groupValues[1] }.toList()
        val rows = tables[uri.pathSegments[0]].orEmpty()
            .filter { row -> columns.indices.all { row[columns[it]]?.toString() == selectionArgs?.get(it) } }
        return MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row[it] }) } }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val account = uri.getQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME)
        val gone = tables[uri.pathSegments[0]].orEmpty().filter { it[CalendarContract.Calendars.ACCOUNT_NAME] == account }
        val ids = gone.map { it["_id"] }
        tables[uri.pathSegments[0]]?.removeAll(gone)
        val events = tables["events"].orEmpty().filter { it[CalendarContract.Events.CALENDAR_ID] in ids }
        tables["events"]?.removeAll(events)
        tables["reminders"]?.removeAll { reminder -> events.any { it["_id"] == reminder[CalendarContract.Reminders.EVENT_ID] } }
        return gone.size
    }

    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
