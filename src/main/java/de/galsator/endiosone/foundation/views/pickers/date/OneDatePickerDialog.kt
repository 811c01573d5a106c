/*
 * Shows a OneDatePicker in a Dialog with a positive and a negative button. The constructor
 * inflates the layout, finds the views and passes the starting date and limits to the picker.
 * Callers then attach button actions. Each button runs its listener and then dismisses the dialog.
 * The positive button reads the picker's chosen date at click time.
 */
package de.galsator.endiosone.foundation.views.pickers.date

import android.app.Dialog
import android.content.Context
import android.widget.Button

import de.galsator.endiosone.foundation.views.pickers.R
import de.galsator.endiosone.foundation.views.pickers.setAdaptableBackground

class OneDatePickerDialog(
    context: Context, year: Int, month: Int, dayOfMonth: Int,
    shouldBlockPreviousDates: Boolean = false,
    shouldBlockFutureDates: Boolean = false,
    dateRegex: String? = null
) : Dialog(context) {

    /**
     * Assigned in init after setContentView, since findViewById needs the content view in place.
     */
    var datePicker: OneDatePicker

    var negativeButton: Button
    var positiveButton: Button

    init {
        setContentView(R.layout.one_picker_date_dialog)
        setAdaptableBackground()

        datePicker = findViewById(R.id.datePicker)
        // month is zero-based, as the picker expects.
        datePicker.updateDate(year, month, dayOfMonth, shouldBlockPreviousDates, shouldBlockFutureDates, dateRegex)

        negativeButton = findViewById(R.id.negativeButton)
        positiveButton = findViewById(R.id.positiveButton)
    }

    /**
     * Set a listener to be invoked when the positive button of the dialog is pressed.
     *
     * @param text     The text to display in the positive button.
     * @param listener The function invoked with the selected year, month and day of month.
     */
    fun setPositiveButton(text: CharSequence, listener: (year: Int, month: Int, day: Int) -> Unit) {
        positiveButton.text = text
        positiveButton.setOnClickListener {
            // The values are read when the button is clicked, so they include any taps made after
            // this setup.
            listener.invoke(datePicker.year, datePicker.month, datePicker.dayOfMonth)
            this.dismiss()
        }
    }

    /**
     * Set a listener to be invoked when the negative button of the dialog is pressed.
     *
     * @param text     The text to display in the negative button.
     * @param listener The function to invoke.
     */
    fun setNegativeButton(text: CharSequence, listener: () -> Unit) {
        negativeButton.text = text
        negativeButton.setOnClickListener {
            // The listener runs before dismiss, while the dialog is still showing.
            listener.invoke()
            this.dismiss()
        }
    }


}
