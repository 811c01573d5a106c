/*
 * Wraps OneTimePicker in a dialog that opens at a given hour and minute, with minute selection
 * optionally turned off. It reports the picked time through caller-supplied button callbacks and
 * then closes itself.
 */
package de.galsator.endiosone.foundation.views.pickers.time

import android.app.Dialog
import android.content.Context
import android.widget.Button

import de.galsator.endiosone.foundation.views.pickers.R
import de.galsator.endiosone.foundation.views.pickers.setAdaptableBackground
import de.galsator.endiosone.foundation.views.pickers.time.views.OneTimePicker

class OneTimePickerDialog(
    context: Context, hourOfDay: Int, minute: Int,
    minutesEnabled: Boolean
) : Dialog(context) {

    private val timePicker: OneTimePicker

    private val negativeButton: Button

    private val positiveButton: Button

    init {
        // The layout must be set before the findViewById calls below, since they look up views
        // inside it.
        setContentView(R.layout.one_picker_dialog_time)
        setAdaptableBackground()

        timePicker = findViewById(R.id.timePicker)
        timePicker.setTime(hourOfDay, minute)
        timePicker.minutesEnabled = minutesEnabled

        // Neither button has a click handler until setPositiveButton or setNegativeButton is
        // called.
        negativeButton = findViewById(R.id.negativeButton)
        positiveButton = findViewById(R.id.positiveButton)
    }

    /**
     * The time is read when the button is clicked, not when the listener is set, so it reflects
     * the user's last choice.
     */
    fun setPositiveButton(text: CharSequence, listener: (hourOfDay: Int, minute: Int) -> Unit) {
        positiveButton.text = text

        positiveButton.setOnClickListener {
            listener.invoke(timePicker.hourOfDay, timePicker.minute)
            dismiss()
        }
    }

    fun setNegativeButton(text: CharSequence, listener: () -> Unit) {
        negativeButton.text = text

        negativeButton.setOnClickListener {
            listener.invoke()
            dismiss()
        }
    }
}
