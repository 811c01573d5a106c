/*
 * Stand-in for the device's calendar provider (CalendarContract), which Robolectric does not have:
 * an in-memory table per calendar URI (calendars, events, reminders). insert stores the values and
 * answers the row's URI; query answers the rows whose columns equal the selection arguments, in the
 * order of the "(COLUMN = ?)" terms of the selection.
 */
package de.galsator.endiosone.oneWidgetEvents

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class CalendarProviderStandIn : ContentProvider() {

    /** Rows by table (the URI's first path segment), each row its columns; _ID is set on insert. */
    val tables = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val rows = tables.getOrPut(uri.pathSegments[0]) { mutableListOf() }
        val id = rows.size + 1L
        rows += values!!.keySet().associateWith { values.get(it) }.toMutableMap().apply { put("_id", id) }
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val columns = Regex("\\((\\w+) = \\?\\)").findAll(selection.orEmpty()).map { it.groupValues[1] }.toList()
        val rows = tables[uri.pathSegments[0]].orEmpty()
            .filter { row -> columns.indices.all { row[columns[it]]?.toString() == selectionArgs?.get(it) } }
        return MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row[it] }) } }
    }

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
