/*
 * Shows a list of BadersuitePool entries in a RecyclerView. Each pool is drawn by a PoolViewHolder
 * that wraps a full-width OneItemInfoRowView built in code. A tap on a row passes that pool to the
 * listener given at construction.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectpool.adapter

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.ListAdapter

import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuitePool

class PoolAdapter(
    private val listener: (BadersuitePool) -> Unit
) : ListAdapter<BadersuitePool, PoolViewHolder>(BadersuitePoolDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoolViewHolder {
        // Rows are built in code, not inflated. MATCH_PARENT width with WRAP_CONTENT height lets
        // each row span the list and size to its content.
        val infoRowView = OneItemInfoRowView(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        return PoolViewHolder(infoRowView)
    }

    override fun onBindViewHolder(holder: PoolViewHolder, position: Int) {
        // Only the final position gets isLast true (with 3 items, position 2), so only that row
        // drops its bottom divider.
        getItem(position).let { pool ->
            holder.bind(pool, position == itemCount - 1)
            // The listener is set on every bind, so a recycled row reports the pool it now shows.
            holder.itemView.setOnClickListener { listener(pool) }
        }
    }
}
