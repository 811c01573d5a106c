/*
 * Shows Category rows in a RecyclerView, with DiffUtil computing list updates. Rows are matched by
 * id and changed when equals differs. Each holder wraps a new OneListItemSmallView that spans the
 * parent's width and wraps its content height. Every bind fills the row and installs a click
 * listener that passes the bound item to the constructor callback.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.categories.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.list.item.OneListItemSmallView
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.Category

class CategoryListAdapter(
    private val onCategoryClick: (Category) -> Unit
) : ListAdapter<Category, CategoryItemViewHolder>(
    object : DiffUtil.ItemCallback<Category>() {
        /**
         * Matching on id alone means a category whose fields change but keeps its id is animated
         * as an in-place change, not a removal plus insertion.
         */
        override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean =
            oldItem == newItem
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemViewHolder =
        CategoryItemViewHolder(
            OneListItemSmallView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
        )

    override fun onBindViewHolder(holder: CategoryItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item)

        // The listener is replaced on every bind and captures the item fetched here, so a recycled
        // holder reports the category it currently shows.
        holder.itemView.setOnClickListener {
            onCategoryClick(item)
        }
    }
}
