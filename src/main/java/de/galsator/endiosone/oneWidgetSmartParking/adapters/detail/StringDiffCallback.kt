/*
 * Compares the image sources of the detail gallery: equal strings are the same image.
 */
package de.galsator.endiosone.oneWidgetSmartParking.adapters.detail

import androidx.recyclerview.widget.DiffUtil

class StringDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
