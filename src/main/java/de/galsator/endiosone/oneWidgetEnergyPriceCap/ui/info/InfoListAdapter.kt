/*
 * Shows a fixed list of info row states as full-width OneItemInfoRowView rows built in code. When
 * a row whose state has an action view is tapped, it passes that row's state to the given
 * callback.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState

/**
 * The list is fixed at construction, and getItemCount and onBindViewHolder both read it, so
 * adapter positions map one-to-one to list indices.
 */
internal class InfoListAdapter(
    private val viewStates: List<OneItemInfoRowViewState>,
    private val listener: (OneItemInfoRowViewState) -> Unit
) : RecyclerView.Adapter<InfoListAdapter.InfoListViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InfoListViewHolder {
        val view = OneItemInfoRowView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return InfoListViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: InfoListViewHolder,
        position: Int
    ) = holder.bind(viewStates[position])

    override fun getItemCount(): Int = viewStates.size

    inner class InfoListViewHolder(private val listItemView: OneItemInfoRowView) :
        RecyclerView.ViewHolder(listItemView) {

        fun bind(viewState: OneItemInfoRowViewState) {
            listItemView.setup(viewState)
            // Only rows with an actionView get a click listener. The listener hands back this
            // exact state object, so the caller can find the row again by equality.
            if (viewState.actionView != null) {
                listItemView.setOnClickListener { listener.invoke(viewState) }
            }
        }
    }
}
