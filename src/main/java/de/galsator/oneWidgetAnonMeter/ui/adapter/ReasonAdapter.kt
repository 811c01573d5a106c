/*
 * Shows reasons as list rows, each with a radio button on the right, and passes every click to the
 * listener. The adapter remembers the key of the last selected reason and writes checked flags
 * straight onto the shared ReasonViewState objects, so the list it is given also holds the
 * selection. Tapping a row clicks its radio button; the click handler then clears the previous
 * choice, records the new key, calls the listener and rebinds the previous row.
 */
package de.galsator.oneWidgetAnonMeter.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.views.OneRadioButton
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.oneWidgetAnonMeter.R
import de.galsator.oneWidgetAnonMeter.ui.screens.readingreason.models.ReasonViewState
import de.galsator.oneWidgetAnonMeter.ui.views.AnonMeterListItemView

internal class ReasonAdapter(
    private val reasons: List<ReasonViewState>,
    private val listener: (ReasonViewState) -> Unit
) : RecyclerView.Adapter<ReasonAdapter.ReadingReasonViewHolder>() {

    /**
     * The selection is stored by key rather than position, and the position is looked up when
     * needed.
     */
    private var selectedKey: String = ""

    /**
     * Returns null instead of -1 when no reason has the key; with duplicate keys the first match
     * wins.
     */
    private fun getReasonPositionForKey(key: String) =
        reasons.indexOfFirst { it.key == key }.let { if (it == -1) null else it }

    inner class ReadingReasonViewHolder(
        private val listItemView:AnonMeterListItemView
    ) : RecyclerView.ViewHolder(listItemView) {

        /**
         * Created once per holder and added to the row's right placeholder in init, so bind only
         * updates its checked state and click handler.
         */
        private val radioButton = OneRadioButton(listItemView.context)

        init {
            listItemView.icon = R.drawable.anon_meter_ic_events

            listItemView.setOnClickListener { radioButton.performClick() }
            listItemView.placeholderRight.apply {
                addView(radioButton)
                visible()
            }
        }

        fun bind(viewState: ReasonViewState) {
            with(listItemView) {
                title = viewState.value
                // Leaves out the divider under the last row.
                showDivider = adapterPosition != reasons.lastIndex
            }

            with(radioButton) {
                this.setChecked(viewState.checked)
                this.setOnClickListener {
                    viewState.checked = radioButton.isChecked()
                    // The previous position is looked up before selectedKey changes, and that row
                    // is rebound only after the listener has run, so the listener already sees the
                    // old flag cleared.
                    val lastCheckedPosition = getReasonPositionForKey(selectedKey)?.takeIf { selectedKey != viewState.key }
                    lastCheckedPosition?.let { reasons[it].checked = false }

                    if (radioButton.isChecked()) {
                        selectedKey = viewState.key
                    }

                    listener(viewState)

                    // Only the previous row is rebound, because the clicked row's button already
                    // shows its new state.
                    lastCheckedPosition?.let { notifyItemChanged(it) }
                }
            }
        }
    }

    /**
     * Rows are built in code, filling the width and as tall as their content.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingReasonViewHolder {
        val view = AnonMeterListItemView(parent.context).apply {
            layoutParams =
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
        return ReadingReasonViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReadingReasonViewHolder, position: Int) {
        holder.bind(reasons[holder.adapterPosition])
    }

    override fun getItemCount() = reasons.size
}
