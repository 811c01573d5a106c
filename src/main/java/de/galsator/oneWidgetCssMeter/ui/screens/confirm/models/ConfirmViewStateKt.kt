/*
 * Builds the date row of the confirmation list and the date range its picker accepts.
 * getDatePickerRow creates the row state and, when past dates are allowed, a picker dialog whose
 * confirm button rewrites the row's subtitle and reports the new time in milliseconds. The row's
 * listener calls onShowDatePicker and then opens that dialog. The accepted range comes from the
 * Int extension below.
 */
@file:JvmName("ConfirmViewStateKt")

package de.galsator.oneWidgetCssMeter.ui.screens.confirm.models

import android.content.Context

import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerRegexGenerator
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.ui.formatToday
import de.galsator.oneWidgetCssMeter.ui.screens.confirm.ConfirmFragment

import java.util.Calendar
import java.util.Date

fun getDatePickerRow(context: Context, chosenDate: Long?, maxDaysInPast: Int, onShowDatePicker: () -> Unit, dateListener: (Long) -> Unit): ConfirmViewState {
    val state = ConfirmViewState(
        iconRes = R.drawable.css_meter_ic_events,
        title = context.getString(R.string.css_meter_confirm_date_picker_item_title),
        subtitle = ConfirmFragment.CONFIRM_DATE_FORMAT.formatToday(if (chosenDate != null) Date(chosenDate) else Date()),
    )
    // Zero or a negative count leaves the row read-only, with a null listener and no dialog; the
    // subtitle still shows the chosen date or the current date.
    state.editable = maxDaysInPast > 0
    if (state.editable) {
        val calendar = Calendar.getInstance()
        // The confirm callback reuses this calendar, so a picked day keeps the time of day of
        // chosenDate, or of the moment the row was built.
        if (chosenDate != null) {
            calendar.timeInMillis = chosenDate
        }
        val dialog = OneDatePickerDialog(
            context = context,
            year = calendar.get(Calendar.YEAR),
            month = calendar.get(Calendar.MONTH),
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH),
            dateRegex = maxDaysInPast.dateRegex
        )
        dialog.setNegativeButton(context.getString(R.string.css_meter_confirm_date_picker_negative_button)) { dialog.dismiss() }
        dialog.setPositiveButton(context.getString(android.R.string.ok)) { year: Int, month: Int, day: Int ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            state.subtitle = ConfirmFragment.CONFIRM_DATE_FORMAT.formatToday(calendar.time)
            dateListener(calendar.timeInMillis)
            dialog.dismiss()
        }
        state.listener = {
            onShowDatePicker()
            dialog.show()
        }
    }
    return state
}

/** Date picker regex allowing dates from this many days ago up to today. */
val Int.dateRegex: String
    get() {
        // For 7, maxDate is now minus seven days, so the range spans that date through today.
        val maxDate = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -this@dateRegex) }
        val today = Calendar.getInstance()
        return OneDatePickerRegexGenerator.getDatePickerRegexRange(maxDate, today)
    }
