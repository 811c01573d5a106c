/*
 * Compares content-hub categories for the category lists: the same id is the same row, and a row
 * is redrawn when any of its values changed.
 */
package de.galsator.endiosone.oneWidgetSmartParking.adapters

import androidx.recyclerview.widget.DiffUtil
import de.galsator.one.contenthublibrary.Category

class CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {
    override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem == newItem
}
