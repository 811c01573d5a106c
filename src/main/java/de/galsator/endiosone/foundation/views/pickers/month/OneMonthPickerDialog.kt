/*
 * Dialog that wraps a OneMonthPicker with OK and cancel buttons. It seeds the picker with the
 * given year, month and optional date regex, and on OK reports the picker's current month and year
 * to the listener before dismissing. Cancel only logs and dismisses.
 */
package de.galsator.endiosone.foundation.views.pickers.month

import android.app.Dialog
import android.content.Context
import android.util.Log
import de.galsator.endiosone.foundation.views.pickers.setAdaptableBackground
import de.galsator.endiosone.foundation.views.pickers.databinding.OnePickerMonthDialogBinding
import de.galsator.endiosone.foundation.views.pickers.R

class OneMonthPickerDialog @JvmOverloads constructor(
    context: Context,
    year: Int,
    month: Int,
    dateRegex: String? = null,
    val listener: OnDateSetListener? = null,
) : Dialog(context) {
    private lateinit var binding: OnePickerMonthDialogBinding

    /**
     * The setter writes through to the picker's binding, so it can only be assigned after
     * inflation in init.
     */
    var title: String = ""
        set(value) {
            field = value
            binding.monthPicker.title = value
        }

    init {
        binding = OnePickerMonthDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setAdaptableBackground()
        title = context.getString(R.string.one_month_picker_title)
        // The date is set before the regex, and assigning the regex does not re-validate it, so an
        // initial date outside the pattern stays selected.
        binding.monthPicker.updateDate(year = year, month = month)
        binding.monthPicker.dateRegex = dateRegex
        setPositiveButton(context.getString(android.R.string.ok))
        setNegativeButton(context.getString(R.string.dialog_negative_button)) {
            Log.d(OneMonthPickerDialog::class.java.simpleName, "User canceled")
        }
    }

    private fun setPositiveButton(text: CharSequence) {
        binding.positiveButton.apply {
            this.text = text
            setOnClickListener {
                // The arguments go month first, then year, and the month is zero-based as in
                // Calendar.MONTH. With no listener, the button just dismisses.
                listener?.onDateSet(binding.monthPicker.month, binding.monthPicker.year)
                dismiss()
            }
        }
    }

    private fun setNegativeButton(text: CharSequence, listener: () -> Unit) {
        binding.negativeButton.apply {
            this.text = text
            setOnClickListener {
                listener()
                dismiss()
            }
        }
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface OnDateSetListener {
        fun onDateSet(selectedMonth: Int, selectedYear: Int)
    }
}
