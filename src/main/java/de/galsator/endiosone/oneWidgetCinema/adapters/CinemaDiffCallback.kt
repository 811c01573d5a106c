package de.galsator.endiosone.oneWidgetCinema.adapters

import androidx.recyclerview.widget.DiffUtil
import de.galsator.endiosone.oneWidgetCinema.models.CinemaModel

/**
 * Cinemas are the same item when their ids match; their contents when all fields match.
 */
class CinemaDiffCallback : DiffUtil.ItemCallback<CinemaModel>() {
    override fun areItemsTheSame(oldItem: CinemaModel, newItem: CinemaModel) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CinemaModel, newItem: CinemaModel) = oldItem == newItem
}
