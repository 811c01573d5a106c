/*
 * Binds one ticket type into a reusable info row showing the ticket name, how many are selected, a
 * fixed ticket icon and an optional divider. Taps on the row are passed back through the listener
 * given at construction, together with the bound model.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.recycler

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.app.R
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.model.TicketSelectedModel

class TicketTypeViewHolder(itemView: OneItemInfoRowView, private val itemClickListener: (TicketSelectedModel) -> Unit) : RecyclerView.ViewHolder(itemView) {
    /**
     * The title and subtitle are built from app format strings filled with the name and the
     * selected count, and the caller decides the divider.
     */
    fun bind(data: TicketSelectedModel, isHasDivider: Boolean) {
        (itemView as OneItemInfoRowView).setup(
            OneItemInfoRowViewState(
                headerState = OneHeaderViewState(
                    header = itemView.context.getString(R.string.number_format, data.name),
                    subHeader = itemView.context.getString(R.string.selected_format, data.selectedNumberOfTickets)
                ),
                iconViewState = OneItemInfoIconViewState(
                    iconDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_freizeit_tickets),
                ),
                hasDivider = isHasDivider
            )
        )

        // Each bind replaces the previous listener, so a recycled row always reports the model it
        // currently shows.
        itemView.setOnClickListener { itemClickListener.invoke(data) }
    }
}
