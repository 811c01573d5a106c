/*
 * Lists reading reasons as rows with a radio button and keeps at most one reason checked.
 * selectedKey remembers the key of the last checked reason. When a radio button is clicked, the
 * adapter clears that reason's state, records the new key, reports the clicked view state to the
 * listener and then refreshes the old row so its button is redrawn.
 */
package de.galsator.oneWidgetCssMeter.ui.adapter

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.OneRadioButton
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.ui.screens.readingreason.models.ReasonViewState
import de.galsator.oneWidgetCssMeter.ui.views.CssMeterListItemView

class ReasonAdapter(private val reasons: List<ReasonViewState>, private val listener: (ReasonViewState) -> Unit) : RecyclerView.Adapter<ReasonAdapter.ReadingReasonViewHolder>() {

    /**
     * Key of the most recently checked reason, used with getReasonPositionForKey to find the row
     * to clear on the next click.
     */
    private var selectedKey = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ReadingReasonViewHolder {
        val view = CssMeterListItemView(parent.context).apply { this.layoutParams = RecyclerView.LayoutParams(
            MATCH_PARENT, WRAP_CONTENT) }
        return ReadingReasonViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReadingReasonViewHolder, position: Int) {
        holder.bind(reasons[holder.adapterPosition])
    }

    override fun getItemCount(): Int = reasons.size

    /**
     * Returns null instead of -1 when no reason carries the key, so callers skip both the clear
     * and the refresh.
     */
    private fun getReasonPositionForKey(key: String): Int? {
        return reasons.indexOfFirst { reasonViewState ->
            reasonViewState.key == key
        }.takeIf { it != -1 }
    }

    inner class ReadingReasonViewHolder(private val listItemView: CssMeterListItemView) : RecyclerView.ViewHolder(listItemView) {

        private val radioButton = OneRadioButton(listItemView.context)

        init {
            listItemView.icon = R.drawable.css_meter_ic_events
            // Tapping anywhere on the row acts as a tap on the radio button, so both paths run the
            // same click listener set in bind.
            listItemView.setOnClickListener { radioButton.performClick() }
            listItemView.placeholderRight.apply {
                addView(radioButton)
                visible()
            }
        }

        fun bind(viewState: ReasonViewState) {
            listItemView.title = viewState.value
            listItemView.showDivider = adapterPosition != reasons.lastIndex
            radioButton.isChecked = viewState.checked
            radioButton.setOnClickListener {
                // The button has already toggled by the time its click listener runs, so its state
                // is copied into the view state first.
                viewState.checked = radioButton.isChecked
                val previousCheckedReasonPosition = getReasonPositionForKey(selectedKey)?.takeIf { selectedKey != viewState.key }
                previousCheckedReasonPosition?.let {
                    reasons[it].checked = false
                }
                if (radioButton.isChecked) {
                    selectedKey = viewState.key
                }
                // The listener is called after the selection is updated, so it sees the new
                // checked value and selectedKey.
                listener(viewState)
                previousCheckedReasonPosition?.let {
                    // The old row is rebound so its radio button reflects the cleared state; the
                    // clicked row already shows its own.
                    notifyItemChanged(it)
                }
            }
        }
    }
}
