/*
 * Shows categories in a detail list. Each row inflates the category item layout and hands its
 * Category to the view holder. The adapter keeps no listener and no selection state. List updates
 * are diffed with CategoryDiffCallback from the adapters package.
 */
package de.galsator.endiosone.oneWidgetSmartParking.adapters.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import de.galsator.endiosone.oneWidgetSmartParking.adapters.CategoryDiffCallback
import de.galsator.endiosone.oneWidgetSmartParking.databinding.OneWidgetSmartParkingItemCategoryBinding
import de.galsator.endiosone.oneWidgetSmartParking.viewholders.detail.OneWidgetSmartParkingDetailCategoryViewHolder
import de.galsator.one.contenthublibrary.Category

/**
 * Adapter for binding Category objects to a RecyclerView.
 *
 */

class OneWidgetSmartParkingDetailCategoryAdapter():
    ListAdapter<Category, OneWidgetSmartParkingDetailCategoryViewHolder>(CategoryDiffCallback()){

    /**
     * Inflating the layout for ViewHolder items.
     *
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OneWidgetSmartParkingDetailCategoryViewHolder {
        // Inflates a fresh binding for each holder. attachToParent is false because RecyclerView
        // adds the view to the parent itself.
        val binding = OneWidgetSmartParkingItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return OneWidgetSmartParkingDetailCategoryViewHolder(binding)
    }

    /**
     * Binding data to ViewHolder items.
     *
     */
    override fun onBindViewHolder(holder: OneWidgetSmartParkingDetailCategoryViewHolder, position: Int) {
        // All display work is delegated to the holder, using the item at the given position in the
        // current list.
        holder.bindData(getItem(position))
    }
}
