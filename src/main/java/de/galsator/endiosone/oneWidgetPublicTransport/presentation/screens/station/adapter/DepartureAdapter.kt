/*
 * List adapter of a stop's departures (StationBottomSheetFragment): one DepartureViewHolder row per
 * DepartureModel, its icon background in the theme's secondary colour.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.station.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.DepartureModel
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportStopItemBinding
import org.koin.core.context.GlobalContext

/**
 * Inflates one row binding per holder and hands each holder the theme's secondary colour.
 * ListAdapter diffs each list passed to submitList against the previous one and binds only the
 * changed rows, via getItem.
 */
class DepartureAdapter : ListAdapter<DepartureModel, DepartureViewHolder>(DepartureDiffCallback()) {

    /**
     * Resolved lazily from Koin's root scope on first use, which is the first onCreateViewHolder,
     * so Koin must be started and OneAttributes registered before the list shows rows.
     */
    private val oneAttributes: OneAttributes by GlobalContext.get().scopeRegistry.rootScope.inject()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DepartureViewHolder(
        OneWidgetPublicTransportStopItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        oneAttributes.common.colors.secondary
    )

    override fun onBindViewHolder(holder: DepartureViewHolder, position: Int) = holder.bindData(getItem(position))

    private class DepartureDiffCallback : DiffUtil.ItemCallback<DepartureModel>() {
        // Both checks use equality. Two departures count as the same item only when they are
        // equal, so a departure whose fields change is diffed as a removal plus an insertion.
        // areContentsTheSame is reached only after areItemsTheSame has returned true, so it always
        // returns true.
        override fun areItemsTheSame(oldItem: DepartureModel, newItem: DepartureModel) = oldItem == newItem
        override fun areContentsTheSame(oldItem: DepartureModel, newItem: DepartureModel) = oldItem == newItem
    }
}
