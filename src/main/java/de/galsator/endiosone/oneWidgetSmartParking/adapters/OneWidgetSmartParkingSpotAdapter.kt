/*
 * Lists parking spots and forwards a tap on a row to a SpotClickListener. Each view holder is
 * built with the SmartParkingConfigValues given to the adapter, then filled through bindData on
 * every bind. Updates arrive as whole lists through ListAdapter, and SpotDiffCallback decides
 * which rows are the same spot and which need rebinding.
 */
package de.galsator.endiosone.oneWidgetSmartParking.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import de.galsator.endiosone.oneWidgetSmartParking.databinding.OneWidgetSmartParkingItemOverviewParkingSpotBinding
import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingSpot
import de.galsator.endiosone.oneWidgetSmartParking.tile.SmartParkingConfigValues
import de.galsator.endiosone.oneWidgetSmartParking.viewholders.OneWidgetSmartParkingSpotViewHolder

class OneWidgetSmartParkingSpotAdapter(
    private val spotClickListener: SpotClickListener,
    private val config: SmartParkingConfigValues
) : ListAdapter<OneWidgetSmartParkingSpot, OneWidgetSmartParkingSpotViewHolder>(SpotDiffCallback()) {

    // Function to inflate ViewHolder-View
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OneWidgetSmartParkingSpotViewHolder {

        // Getting Binding object from layout
        val binding = OneWidgetSmartParkingItemOverviewParkingSpotBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )



        // Every holder gets the same config instance that was passed to the constructor.
        return OneWidgetSmartParkingSpotViewHolder(binding, config)
    }

    // Fill ViewHolder-View
    override fun onBindViewHolder(holder: OneWidgetSmartParkingSpotViewHolder, position: Int) {

        // Get projected spot data
        val spot: OneWidgetSmartParkingSpot = getItem(position)

        // Send data to viewHolder to fill bind to ui-elements
        holder.bindData(spot)
        // The click listener is set again on every bind, so a recycled row reports the spot it
        // shows now and not one it showed before.
        holder.itemView.setOnClickListener {
            spotClickListener.onSpotCLicked(spot)
        }


    }

    // Comparing old and new data to determine if items moved or changed (for animations etc.)
    private class SpotDiffCallback : DiffUtil.ItemCallback<OneWidgetSmartParkingSpot>() {
        override fun areItemsTheSame(
            oldItem: OneWidgetSmartParkingSpot,
            newItem: OneWidgetSmartParkingSpot
        ): Boolean {
            // Row identity is the place value. A spot whose place stays equal is treated as the
            // same row, possibly moved, rather than removed and inserted.
            return oldItem.place == newItem.place
        }

        override fun areContentsTheSame(
            oldItem: OneWidgetSmartParkingSpot,
            newItem: OneWidgetSmartParkingSpot
        ): Boolean {
            // Relies on OneWidgetSmartParkingSpot's equals. A matched row is rebound only when
            // this comparison finds a difference.
            return oldItem == newItem
        }
    }

}
