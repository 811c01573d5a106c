/*
 * Shows a dialog with a scrollable list of years between two bounds and reports the year the user
 * picks. The dialog passes itself to its OneDatePickerYearAdapter as the click listener, so a tap
 * on a year comes back through yearClicked. That callback moves the adapter's highlight and stores
 * the year in chosenYear. Only the positive button forwards chosenYear to the external listener,
 * and both buttons close the dialog.
 */
package de.galsator.endiosone.foundation.views.pickers.year

import android.app.Dialog
import android.content.Context
import android.util.Log
import de.galsator.endiosone.foundation.views.pickers.R
import de.galsator.endiosone.foundation.views.pickers.databinding.OnePickerYearBinding
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerYearAdapter
import de.galsator.endiosone.foundation.views.pickers.date.YearClickListener
import de.galsator.endiosone.foundation.views.pickers.setAdaptableBackground

class OneYearPickerDialog(
    context: Context,
    year: Int,
    val listener: YearClickListener? = null,
    val firstSelectableYear: Int = 1900,
    val lastSelectableYear: Int = 2101,
) : Dialog(context), YearClickListener {

    /**
     * Inflated before the init block runs, because the title setter and the button helpers write
     * into these views.
     */
    private var binder = OnePickerYearBinding.inflate(layoutInflater)
    private val adapter: OneDatePickerYearAdapter

    var title = ""
        set(value) {
            field = value
            binder.titleView.text = value
        }

    /**
     * Starts at the constructor's year, so confirming without tapping a year reports that initial
     * value.
     */
    private var chosenYear: Int

    init {
        chosenYear = year
        adapter =
            OneDatePickerYearAdapter(year, this).also {
                it.firstSelectableYear = firstSelectableYear
                it.lastSelectableYear = lastSelectableYear
            }


        setContentView(binder.root)
        setAdaptableBackground()

        title = context.getString(R.string.one_month_picker_title)

        val okDefault = context.getString(android.R.string.ok)
        setPositiveButton(okDefault)

        val negativeDefault = context.getString(R.string.dialog_negative_button)
        setNegativeButton(negativeDefault) {
            Log.d("OneYearPickerDialog", "User canceled")
        }

        with(binder.yearRecyclerView) {
            this.adapter = this@OneYearPickerDialog.adapter
            // The position counts from the first selectable year, so the initial year scrolls into
            // view.
            layoutManager?.scrollToPosition(year - firstSelectableYear)
        }
    }

    private fun setPositiveButton(title: CharSequence) {
        with(binder.positiveButton) {
            text = title

            // The external listener may be null; the dialog is dismissed either way.
            setOnClickListener {
                Log.d("OneButton", "chosenYear: $chosenYear")
                listener?.yearClicked(chosenYear)
                this@OneYearPickerDialog.dismiss()
            }
        }
    }

    private fun setNegativeButton(title: CharSequence, listener: () -> Unit) {
        with(binder.negativeButton) {
            text = title

            // The cancel callback runs before the dialog is dismissed.
            setOnClickListener {
                listener.invoke()
                this@OneYearPickerDialog.dismiss()
            }

        }
    }

    override fun yearClicked(year: Int) {
        // notifyDataSetChanged rebinds every row, so the previously highlighted year loses its
        // highlight.
        adapter.selectedYear = year
        adapter.notifyDataSetChanged()

        chosenYear = year
    }
}
