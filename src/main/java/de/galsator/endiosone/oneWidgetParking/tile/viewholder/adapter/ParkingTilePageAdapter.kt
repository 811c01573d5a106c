/*
 * Splits a flat list of parking spots into pages of at most MAX_SPOTS_PER_PAGE entries. Each
 * RecyclerView position is one page, and the page's slice of spots is handed to
 * ParkingTileListItemViewHolder, which draws the rows.
 */
package de.galsator.endiosone.oneWidgetParking.tile.viewholder.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.oneWidgetParking.databinding.ItemTileParkingViewPagerItemBinding
import de.galsator.endiosone.oneWidgetParking.domain.model.response.ParkingSpot
import de.galsator.endiosone.oneWidgetParking.tile.viewholder.item.ParkingTileListItemViewHolder

import kotlin.math.ceil
import kotlin.math.roundToInt

private const val MAX_SPOTS_PER_PAGE = 3

class ParkingTilePageAdapter(
    private val parkingSpots: List<ParkingSpot>,
    private val defaultImageUrl: String,
    private val widgetId: Long
) : RecyclerView.Adapter<ParkingTileListItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkingTileListItemViewHolder =
        ParkingTileListItemViewHolder(
            ItemTileParkingViewPagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            defaultImageUrl,
            widgetId
        )

    /**
     * Rounds the page count up so a partial last page still counts: 7 spots gives ceil(7 / 3.0) =
     * 3 pages, and an empty list gives 0.
     */
    override fun getItemCount(): Int = ceil(parkingSpots.size.toDouble() / MAX_SPOTS_PER_PAGE).roundToInt()

    override fun onBindViewHolder(holder: ParkingTileListItemViewHolder, position: Int) {
        // The list is re-chunked on every bind, and only the last chunk can be short: with 7
        // spots, position 2 gets a single spot.
        holder.bindData(parkingSpots.chunked(MAX_SPOTS_PER_PAGE)[position])
    }
}
