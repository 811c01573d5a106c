/*
 * Compares stations for the stations list: the same station by name and position, the same
 * content by equality.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.bottomsheet.adapter

import androidx.recyclerview.widget.DiffUtil
import de.galsator.endiosone.oneWidgetEChanging.data.network.response.Station

class StationDiffCallback : DiffUtil.ItemCallback<Station>() {
    override fun areItemsTheSame(oldItem: Station, newItem: Station): Boolean =
        oldItem.name == newItem.name && oldItem.position == newItem.position

    override fun areContentsTheSame(oldItem: Station, newItem: Station): Boolean = oldItem == newItem
}
