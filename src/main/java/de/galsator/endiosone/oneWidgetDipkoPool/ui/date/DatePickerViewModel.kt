/*
 * Builds the date row for the pool widget's date picker and remembers the chosen day. update
 * stores the calendar and publishes a success state with a date header, a calendar icon and a
 * subheader. For today the subheader is the plain date wrapped in a "today" string; for any other
 * day it is the full weekday date. The constructor calls update with the current time, so the row
 * has a state before the user picks anything.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.date

import android.app.Application
import android.content.Context

import androidx.core.content.ContextCompat

import de.galsator.endiosone.app.R
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.isToday

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerViewModel(application: Application) : StatefulViewModel<OneItemInfoRowViewState>(application) {

    private var _selectedDate : Calendar? = null
    /**
     * A fresh calendar for now is returned only while nothing is set. Since init calls update,
     * _selectedDate is filled right after construction.
     */
    val selectedDate : Calendar
        get() = _selectedDate ?: Calendar.getInstance()

    /**
     * Month and weekday names are always German, whatever the device locale.
     */
    private val sdfWithDayName = SimpleDateFormat("EEEE, dd. MMMM yyyy", Locale.GERMAN)
    private val sdfOnlyDate = SimpleDateFormat("dd. MMMM yyyy", Locale.GERMAN)

    init {
        update(application, Calendar.getInstance())
    }

    fun update(context: Context, calendar: Calendar) {
        // The caller's Calendar instance is kept by reference, not copied, so later changes to it
        // show up through selectedDate.
        _selectedDate = calendar
        val dateString = if (calendar.isToday()) {
            context.getString(R.string.today_s_format, sdfOnlyDate.format(calendar.time))
        } else {
            sdfWithDayName.format(calendar.time)
        }
        // Each call replaces the whole row state and loads the icon drawable again.
        localState.value = State.Success(
            OneItemInfoRowViewState(
                headerState = OneHeaderViewState(
                    header = context.getString(R.string.date),
                    subHeader = dateString
                ),
                iconViewState = OneItemInfoIconViewState(
                    iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_calendar),
                ),
                hasDivider = false
            )
        )
    }
}
