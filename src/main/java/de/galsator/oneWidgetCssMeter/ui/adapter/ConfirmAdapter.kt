/*
 * Shows the confirmation summary as a list of rows, one per ConfirmViewState, each drawn by a
 * full-width CssMeterListItemView. The enabled flag is the single switch for editing: setting it
 * rewrites the editable flag of every view state and rebinds all rows. bind then adds the edit
 * icon and click handler only to rows whose state is editable, and uses the row position to decide
 * on the divider.
 */
package de.galsator.oneWidgetCssMeter.ui.adapter

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.ui.screens.confirm.models.ConfirmViewState
import de.galsator.oneWidgetCssMeter.ui.views.CssMeterListItemView

class ConfirmAdapter(private val viewStates: List<ConfirmViewState>, @ColorInt private val defaultIconTint: Int) : RecyclerView.Adapter<ConfirmAdapter.ConfirmViewHolder>() {

    var enabled: Boolean = true
    set(value) {
        field = value
        // The view state objects are the ones passed in, so any other holder of them sees the
        // changed editable flag too.
        viewStates.forEach { viewState ->
            viewState.editable = value
        }
        // Every row may have changed, so the whole list is rebound rather than single items.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ConfirmViewHolder {
        val view = CssMeterListItemView(parent.context).apply { this.layoutParams = RecyclerView.LayoutParams(
            MATCH_PARENT, WRAP_CONTENT) }
        return ConfirmViewHolder(view)
    }

    override fun onBindViewHolder(holder: ConfirmViewHolder, position: Int) {
        holder.bind(viewStates[position], position == viewStates.lastIndex)
    }

    override fun getItemCount(): Int = viewStates.size

    inner class ConfirmViewHolder(private val listItemView: CssMeterListItemView) : RecyclerView.ViewHolder(listItemView) {
        fun bind(viewState: ConfirmViewState, isLast: Boolean) {
            listItemView.title = viewState.title
            listItemView.subTitle = viewState.subtitle
            listItemView.icon = viewState.iconRes
            // Dividers only separate rows, so the last row goes without one.
            listItemView.showDivider = isLast.not()
            // A null tint in the view state falls back to the colour given to the adapter.
            listItemView.iconTint = viewState.iconTint ?: defaultIconTint
            listItemView.subtitleTint = viewState.subtitleTint
            if (viewState.editable) {
                listItemView.endIcon = R.drawable.css_meter_ic_edit
                // The listener is optional, so a click on an editable row without one does
                // nothing.
                listItemView.setOnClickListener { viewState.listener?.invoke() }
            } else {
                listItemView.placeholderRight.removeAllViews()
                listItemView.setOnClickListener(null)
                listItemView.isClickable = false
            }
        }
    }
}
