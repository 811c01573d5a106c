/*
 * Extension functions that fill an OneItemInfoRowView with filter controls: switches, radio
 * buttons, a clear button and date or time pickers. Each add function builds a control, forwards
 * its state changes to a caller lambda, adds it to placeholderRight and makes that placeholder
 * visible. The picker functions parse the current filter string with OneFilterBottomSheet's shared
 * formats into a Calendar, which seeds the dialog and is written back as formatted text to the
 * sub-header and the callback. Nothing removes existing children, so calling these twice on one
 * row adds a second control.
 */
package de.galsator.endiosone.foundation.views.pickers.filter.extensions

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.views.OneRadioButton
import de.galsator.endiosone.foundation.views.OneSwitch
import de.galsator.endiosone.foundation.views.pickers.R
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog
import de.galsator.endiosone.foundation.views.pickers.filter.OneFilterBottomSheet
import de.galsator.endiosone.foundation.views.pickers.time.OneTimePickerDialog
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.utils.tintDrawable
import de.galsator.endiosone.foundation.views.utils.visible
import java.util.Calendar
import org.koin.core.context.GlobalContext

/**
 * Alpha on the 0 to 255 scale, so the clear button's circle is the secondary colour at about a
 * quarter opacity (64 / 255 ≈ 0.25).
 */
private const val CLEAR_BUTTON_ALPHA = 64

/**
 * Unlike addSwitch, this always starts unchecked and carries a fixed id, so other code can look it
 * up by id instead of by tag.
 */
fun OneItemInfoRowView.addMasterSwitch(context: Context, tag: String, checkedListener: (buttonView: CompoundButton, isChecked: Boolean) -> Unit): OneSwitch {
    val masterSwitch = OneSwitch(context).apply {
        setTag(tag)
        isChecked = false
        // The listener is attached after isChecked is assigned, so setting the initial state never
        // fires the callback.
        setOnCheckedChangeListener { buttonView, isChecked ->
            checkedListener(buttonView, isChecked)
        }
        id = R.id.one_bottom_filter_sheet_select_all_switch
        isActivated = true
    }
    placeholderRight.addView(masterSwitch)
    placeholderRight.visible()

    return masterSwitch
}

fun OneItemInfoRowView.addSwitch(context: Context, tag: String, selected: Boolean, checkedListener: (buttonView: CompoundButton, isChecked: Boolean) -> Unit): OneSwitch {
    val switch = OneSwitch(context).apply {
        setTag(tag)
        isChecked = selected
        // Attached after the initial isChecked, so the caller hears only later user or
        // programmatic changes.
        setOnCheckedChangeListener { buttonView, isChecked ->
            checkedListener(buttonView, isChecked)
        }
        isActivated = true
    }
    placeholderRight.addView(switch)
    placeholderRight.visible()

    return switch
}

/**
 * The filter name becomes the tag, and the callback receives only the new checked state, not the
 * button.
 */
fun OneItemInfoRowView.addRadioButton(context: Context, selected: Boolean, filterName: String, checkedListener: (isChecked: Boolean) -> Unit): OneRadioButton {
    val switch = OneRadioButton(context).apply {
        setTag(filterName)
        isChecked = selected
        setOnCheckedChangeListener { _, isChecked ->
            checkedListener(isChecked)
        }
    }
    placeholderRight.addView(switch)
    placeholderRight.visible()

    return switch
}

/**
 * Builds a round icon button whose icon is tinted in the full secondary colour over a faint circle
 * of the same colour.
 */
private fun createCloseButton(context: Context, onClick: () -> Unit): ImageView {
    val closeButton = ImageView(context)
    closeButton.background = ContextCompat.getDrawable(context, de.galsator.endiosone.foundation.views.info.R.drawable.background_circle)
    closeButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.one_close))
    val padding = context.resources.getDimension(de.galsator.endiosone.foundation.views.utils.R.dimen.half_grid_unit).toInt()
    closeButton.setPadding(padding, padding, padding, padding)
    // Theme colors are resolved lazily from the global Koin root scope
    val secondary: Colors.Common by GlobalContext.get().inject()
    closeButton.tintDrawable(secondary.secondary)
    closeButton.background.setTint(ColorUtils.setAlphaComponent(secondary.secondary, CLEAR_BUTTON_ALPHA))
    closeButton.setOnClickListener {
        onClick.invoke()
    }
    return closeButton
}

fun OneItemInfoRowView.addDatePicker(context: Context, filterValue: String?, onPositiveButtonClicked: (pickedDate: String) -> Unit, onClearButtonClicked: () -> Unit, onClickListener: () -> Unit) {
    val calendar = Calendar.getInstance()

    // Only a non-empty value is parsed; null or empty leaves the calendar on the current date.
    if (filterValue != null && filterValue.isNotEmpty()) {
        val parsedDate = OneFilterBottomSheet.DATE_FORMAT.parse(filterValue)
        if (parsedDate != null) {
            calendar.time = parsedDate
        }
    }

    val picker = OneDatePickerDialog(context, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
    val anyValue = context.getString(R.string.one_filter_date_any)
    // Clearing resets only the label and notifies the caller; the calendar and dialog keep the
    // last picked date.
    placeholderRight.addView(createCloseButton(context) {
        subHeaderView.text = anyValue
        onClearButtonClicked.invoke()
    })
    placeholderRight.visible()

    // Any non-null value, even an empty one, shows the calendar's formatted date, so "" displays
    // today's date rather than the any-date label.
    subHeaderView.text =
        filterValue?.let {
            OneFilterBottomSheet.DATE_FORMAT.format(calendar.time)
        } ?: anyValue
    subHeaderView.visible()

    // The dialog is seeded with Calendar's zero-based month and its result is stored back
    // unchanged, so both directions use the same month convention.
    picker.setPositiveButton(context.getString(R.string.dialog_positive_button)) { year, month, dayOfMonth ->
        Log.d("OneItemInfoRowView", "You picked year: $year, month: $month, dayOfMonth: $dayOfMonth")
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        val newFilterText = OneFilterBottomSheet.DATE_FORMAT.format(calendar.time)
        subHeaderView.text = newFilterText
        subHeaderView.visible()
        onPositiveButtonClicked.invoke(newFilterText)
    }

    // This replaces any earlier click listener on the row, and the caller's callback runs before
    // the dialog opens.
    setOnClickListener {
        onClickListener.invoke()
        picker.show()
    }
}

fun OneItemInfoRowView.addTimePicker(context: Context, filterValue: String?, listener: (pickedValue: String) -> Unit) {
    val calendar = Calendar.getInstance()

    if (filterValue != null && filterValue.isNotEmpty()) {
        val parsedDate = OneFilterBottomSheet.TIME_FORMAT.parse(filterValue)
        if (parsedDate != null) {
            calendar.time = parsedDate
        }
    }

    val picker = OneTimePickerDialog(context, calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], true)

    // The time row always shows a time, falling back to the current time, and has no clear button
    // or any-time label.
    subHeaderView.text = OneFilterBottomSheet.TIME_FORMAT.format(calendar.time)
    subHeaderView.visible()

    picker.setPositiveButton(context.getString(R.string.dialog_positive_button)) { hourOfDay, minute ->
        Log.d("OneItemInfoRowView", "You picked hourOfDay: $hourOfDay, minute: $minute")
        // Only hour and minute change; the date part of the calendar stays as parsed or current,
        // and TIME_FORMAT decides what reaches the text.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        val newFilterText = OneFilterBottomSheet.TIME_FORMAT.format(calendar.time)
        subHeaderView.text = newFilterText
        listener.invoke(newFilterText)
    }

    setOnClickListener {
        picker.show()
    }
}
