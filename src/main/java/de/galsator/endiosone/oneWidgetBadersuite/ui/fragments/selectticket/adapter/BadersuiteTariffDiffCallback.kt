package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectticket.adapter

import androidx.recyclerview.widget.DiffUtil
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuiteTariff

/**
 * Tariffs are the same item when their ids match; their contents when all fields and the chosen
 * amount match.
 */
class BadersuiteTariffDiffCallback : DiffUtil.ItemCallback<BadersuiteTariff>() {
    override fun areItemsTheSame(oldItem: BadersuiteTariff, newItem: BadersuiteTariff) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BadersuiteTariff, newItem: BadersuiteTariff) =
        oldItem == newItem && oldItem.selectedTickets == newItem.selectedTickets
}
