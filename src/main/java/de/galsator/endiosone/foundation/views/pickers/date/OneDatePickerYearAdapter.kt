/*
 * Supplies a RecyclerView with one row per year from firstSelectableYear to lastSelectableYear
 * inclusive, highlights the row equal to selectedYear and reports taps through YearClickListener.
 * A position maps to a year by adding firstSelectableYear, so the defaults give 202 rows, with
 * position 0 as 1900.
 */
package de.galsator.endiosone.foundation.views.pickers.date

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.pickers.databinding.OnePickerItemDateYearBinding
import java.util.Calendar

class OneDatePickerYearAdapter(
    var selectedYear: Int = Calendar.getInstance().get(Calendar.YEAR),
    private val listener: YearClickListener
) : RecyclerView.Adapter<YearViewHolder>() {
    var firstSelectableYear: Int = 1900
    var lastSelectableYear: Int = 2101

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearViewHolder {
        val binding = OnePickerItemDateYearBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return YearViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return lastSelectableYear - firstSelectableYear + 1
    }

    override fun onBindViewHolder(holder: YearViewHolder, position: Int) {
        val year = position + firstSelectableYear
        val selected = selectedYear == year

        holder.bind(year, selected)
        // The adapter never changes selectedYear itself; to move the highlight, the field must be
        // updated and the rows bound again.
        holder.itemView.setOnClickListener {
            listener.yearClicked(year)
        }
    }
}
