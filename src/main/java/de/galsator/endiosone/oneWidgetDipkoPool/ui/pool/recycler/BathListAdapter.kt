/*
 * Lists the pools as radio rows; checking one reports it to the bath list screen.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.pool.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import de.galsator.endiosone.app.databinding.ItemBathBinding
import de.galsator.endiosone.foundation.theme.domain.attr.CommonAttributes
import de.galsator.endiosone.oneWidgetDipkoPool.ui.pool.models.BathModel

/**
 * ListAdapter diffs each submitted list against the current one with DIFF. Every holder gets the
 * theme's primary colour and the same check callback.
 */
internal class BathListAdapter(
    private val commonAttributes: CommonAttributes,
    private val onItemChecked: (BathModel) -> Unit,
) : ListAdapter<BathModel, BathViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BathViewHolder =
        BathViewHolder(
            ItemBathBinding.inflate(LayoutInflater.from(parent.context), parent, false).root,
            commonAttributes.colors.primary,
            onItemChecked,
        )

    override fun onBindViewHolder(holder: BathViewHolder, position: Int) {
        // The flag is true only for the last row. For example, with three pools it is true only at
        // position 2.
        holder.bind(getItem(position), position == itemCount - 1)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<BathModel>() {
            // The id decides identity, so a pool whose other fields change keeps its row and is
            // rebound in place. Equality decides whether a rebind is needed at all.
            override fun areItemsTheSame(oldItem: BathModel, newItem: BathModel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: BathModel, newItem: BathModel) = oldItem == newItem
        }
    }
}
