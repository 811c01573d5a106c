/*
 * Lists the pool's ticket types with the count chosen for each; a tap opens the count dialogue.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.recycler

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.app.databinding.ItemTicketTypeBinding
import de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.model.TicketSelectedModel

/**
 * A plain Adapter over its own list; updateData replaces the whole content, without diffing.
 */
class TicketsTypeAdapter(
    private val itemClickListener: (TicketSelectedModel) -> Unit,
) : RecyclerView.Adapter<TicketTypeViewHolder>() {

    /**
     * The adapter owns this list: updateData copies the elements in, so later changes to the
     * caller's list do not reach it.
     */
    private val tickets = mutableListOf<TicketSelectedModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketTypeViewHolder =
        TicketTypeViewHolder(
            ItemTicketTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false).root,
            itemClickListener,
        )

    override fun getItemCount(): Int = tickets.size

    override fun onBindViewHolder(holder: TicketTypeViewHolder, position: Int) {
        // The flag is true for every row but the last. For example, with three tickets positions 0
        // and 1 get true and position 2 gets false.
        holder.bind(tickets[position], position < tickets.size - 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<TicketSelectedModel>) {
        // Clearing before adding makes the new data replace the old rather than append to it. An
        // empty list leaves no rows.
        tickets.clear()
        tickets.addAll(data)
        // Redraws every row with no item animations. Like any RecyclerView notify call, it belongs
        // on the main thread.
        notifyDataSetChanged()
    }
}
