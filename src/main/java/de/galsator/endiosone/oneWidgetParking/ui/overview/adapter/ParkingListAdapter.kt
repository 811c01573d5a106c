/*
 * Binds a list of parking spots to recycler rows, each showing name, entry-time info, occupancy,
 * status text, address and up to two rows of amenity icons. setData replaces the whole backing
 * list and triggers a full rebind, and onBindViewHolder hands the spot at that position to the
 * inner ViewHolder. The ViewHolder fills its binding through helper methods in a fixed order.
 * Occupancy is shown either as a per-type breakdown or as a single availability line. A row tap
 * passes the clicked view, its binding and the spot to the listener given at construction.
 */
package de.galsator.endiosone.oneWidgetParking.ui.overview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetParking.R
import de.galsator.endiosone.oneWidgetParking.databinding.ItemParkingListItemBinding
import de.galsator.endiosone.oneWidgetParking.domain.model.response.OneWidgetParkingAddress
import de.galsator.endiosone.oneWidgetParking.domain.model.response.OneWidgetParkingOccupancyInfo
import de.galsator.endiosone.oneWidgetParking.domain.model.response.OneWidgetParkingOccupancyInfoDetail
import de.galsator.endiosone.oneWidgetParking.domain.model.response.ParkingSpot
import de.galsator.endiosone.oneWidgetParking.utils.Icon
import java.util.Locale

class ParkingListAdapter(private val listener: ParkingClickListener) :
    RecyclerView.Adapter<ParkingListAdapter.ViewHolder>() {

    companion object {
        /**
         * Maximum number of icons in the first icon row; any icons beyond it all go into the
         * second container, which is not split further.
         */
        const val TOTAL_ITEMS_PER_ROW = 8
    }

    /**
     * The adapter's own copy of the spots; only setData changes it.
     */
    private val parkingSpots = mutableListOf<ParkingSpot>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemParkingListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return parkingSpots.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(parkingSpots[position])
    }

    /**
     * Copies the given list rather than keeping a reference, so later changes to the caller's list
     * are not shown until setData runs again; an empty list clears all rows.
     */
    fun setData(spots: List<ParkingSpot>) {
        parkingSpots.clear()
        parkingSpots.addAll(spots)
        // Every row is rebound, because no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemParkingListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val itemsPerRow = TOTAL_ITEMS_PER_ROW

        /**
         * Each view is set on both branches of each check because holders are recycled, and a view
         * left untouched would still show the previous spot's data.
         */
        fun bind(parkingSpot: ParkingSpot) {
            binding.title.text = parkingSpot.name

            // Only the first information entry whose key equals this exact literal is used; the
            // match is case-sensitive, and all other entries are ignored.
            val openingHours = parkingSpot.informations.firstOrNull { it.key == "Einfahrtszeiten" }
            if (openingHours != null) {
                binding.openingHours.text = openingHours.value
                binding.openingHours.visibility = View.VISIBLE
            } else {
                binding.openingHours.visibility = View.GONE
            }

            // Status is read from the same occupancy object, so a null occupancy both hides the
            // status and shows the no-live-data text.
            setupOccupancyInfo(parkingSpot.occupancyInfo)
            val status = parkingSpot.occupancyInfo?.status

            if (status != null) {
                binding.state.visible()
                binding.state.text = status
            } else { binding.state.gone() }

            setupAddress(parkingSpot.address)
            initItemIcons(parkingSpot.icons)

            // The listener is set again on every bind, so the lambda captures the spot now shown
            // rather than the one the holder was first bound to.
            binding.root.setOnClickListener {
                listener.onItemClicked(it, binding, parkingSpot)
            }
        }

        /**
         * Order of choice: a non-empty detail list wins, then hasActualData selects the single
         * count, otherwise the no-live-data text is shown. For example, an empty detail list with
         * hasActualData false shows no-live-data even if currentlyAvailable holds a number.
         */
        private fun setupOccupancyInfo(occupancyInfo: OneWidgetParkingOccupancyInfo?) {
            occupancyInfo.let { occupancyInfo ->
                if (occupancyInfo != null) {
                    if (occupancyInfo.detail.isNotEmpty()) {
                        setupOccupancyInfoDetailed(occupancyInfo.detail)
                    } else {
                        if (occupancyInfo.hasActualData) {
                            setAvailableSpotTexts(occupancyInfo.currentlyAvailable, occupancyInfo.status)
                        } else {
                            showNoLiveData()
                        }
                    }
                } else {
                    showNoLiveData()
                }
            }
        }

        private fun setAvailableSpotTexts(currentlyAvailable: Int, status: String?) {
            binding.availableSpotSpecial.gone()
            binding.availableSpot.visible()

            // The status is compared exactly with this literal. Any other value, including null,
            // shows the count followed by the available-spots string, so 12 gives "12 " plus that
            // string.
            val statusClosed = "geschlossen"
            val availableSpot = when (status) {
                statusClosed -> {
                    itemView.context.getString(R.string.parking_status_closed_title)
                }
                else -> {
                    "$currentlyAvailable ${itemView.context.getString(R.string.available_spots)}"

                }
            }
            binding.availableSpot.text = availableSpot
        }

        /**
         * Shows the no-live-data text in availableSpot and hides the per-type breakdown.
         */
        private fun showNoLiveData() {
            binding.availableSpotSpecial.gone()
            binding.availableSpot.visible()
            binding.availableSpot.text = itemView.context.getString(R.string.parking_no_live_data)
        }

        /**
         * Each of the three types takes the free count of its first matching entry, and a type
         * with no entry shows the zero string resource. For example, details holding only "normal"
         * with free 5 show 5, zero and zero.
         */
        private fun setupOccupancyInfoDetailed(details: List<OneWidgetParkingOccupancyInfoDetail>) {
            binding.usualSpot.text = details.firstOrNull { it.type == "normal" }?.free?.toString() ?: itemView.context.getString(R.string.zero)

            details.firstOrNull{ it.type == "handicaped" }?.let {
                binding.handicappedSpot.text = it.free.toString()
            } ?: run { binding.handicappedSpot.text = itemView.context.getString(R.string.zero) }

            details.firstOrNull{ it.type == "charging" }?.let {
                binding.chargeSpot.text = it.free.toString()
            } ?: run { binding.chargeSpot.text = itemView.context.getString(R.string.zero) }

            binding.availableSpot.gone()
            binding.availableSpotSpecial.visible()
        }

        private fun setupAddress(addressParking: OneWidgetParkingAddress?) {
            val address = binding.address

            if (addressParking != null) {
                address.visible()
                // Produces "street, postalCode city"; the German locale affects only
                // locale-sensitive formatting.
                address.text = String.format(
                    Locale.GERMANY,
                    "%s, %s %s",
                    addressParking.street,
                    addressParking.postalCode,
                    addressParking.city
                )
            } else {
                address.gone()
            }
        }

        private fun initItemIcons(items: List<String>) {
            // Both containers are emptied first so that icons from a recycled row are not added to
            // the new ones.
            binding.iconsContainerFirst.removeAllViews()
            binding.iconsContainerSecond.removeAllViews()

            binding.iconsContainerFirst.isVisible   = items.isNotEmpty()
            // The second row is shown only with more than itemsPerRow icons, and with no icons
            // both rows are hidden.
            binding.iconsContainerSecond.isVisible  = items.size > itemsPerRow

            // With 11 icons, indices 0–7 go to the first row with 7 marked last, and 8–10 go to
            // the second row with 10 marked last. With exactly 8 icons, the else branch puts all
            // of them in the first row.
            if (items.size > itemsPerRow) {

                for (i in 0 until itemsPerRow) {
                    addIcon(binding.iconsContainerFirst, items[i], i == itemsPerRow - 1)
                }

                binding.iconsContainerSecond.visible()
                for (i in itemsPerRow until items.size) {
                    addIcon(binding.iconsContainerSecond, items[i], i == items.size - 1)
                }

            } else {
                items.forEachIndexed { index, icon ->
                    addIcon(binding.iconsContainerFirst, icon, index == items.size - 1)
                }
            }
        }

        /**
         * Each non-last icon is wrapped in a weight-1 horizontal container followed by a spacer,
         * so these icons share the row width equally and sit at the left of their slot. The last
         * icon is added bare at its own size and takes no share.
         */
        private fun addIcon(parent: LinearLayout, icon: String, isLast: Boolean) {
            ImageView(itemView.context).apply {
                setImageResource(getIconResId(icon))
            }.also { imageView ->
                if (isLast) {
                    parent.addView(imageView)
                } else {
                    val container = LinearLayout(itemView.context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1f
                        )
                        orientation = LinearLayout.HORIZONTAL
                    }

                    val spacer = Space(itemView.context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                    }
                    container.addView(imageView)
                    container.addView(spacer)
                    parent.addView(container)
                }
            }
        }

        /**
         * Maps an icon type string to a drawable; any string that matches no listed type gets the
         * same drawable as TWENTY_FOUR_H.
         */
        private fun getIconResId(icon: String): Int {
            return when (icon) {
                Icon.TWENTY_FOUR_H.type -> R.drawable.one_widget_parking_24h
                Icon.CHARGING_ELECTRO.type -> R.drawable.one_widget_parking_echarging
                Icon.WC.type -> R.drawable.one_widget_parking_toilet
                Icon.ELEVATOR.type -> R.drawable.one_widget_parking_elevator
                Icon.WOMAN_PARKING_SPOTS.type -> R.drawable.one_widget_parking_womens_parking
                Icon.ACCESSIBILITY_PARKINGSPOTS.type -> R.drawable.one_widget_parking_accessible
                Icon.ACCESSIBILITY_WC.type -> R.drawable.one_widget_parking_accessible_toilet
                Icon.CARSHARING_PARKINGSPOTS.type -> R.drawable.one_widget_parking_park_ride
                Icon.WIFI.type -> R.drawable.one_widget_parking_wlan

                Icon.UNDERGROUND_CARPARK.type -> R.drawable.one_widget_parking_underground_parking
                Icon.INFORMATION_POINT.type -> R.drawable.one_widget_parking_information
                Icon.CHARGING_EBIKE.type -> R.drawable.one_widget_parking_ebike
                Icon.CAMERA_SECURED.type -> R.drawable.one_widget_parking_camera_secured

                else -> R.drawable.one_widget_parking_24h
            }
        }
    }

    /**
     * Receives the row's root view and binding together with the spot, so the receiver can work
     * with the row's views directly.
     */
    interface ParkingClickListener {
        fun onItemClicked(itemView: View, binding: ItemParkingListItemBinding, parkingSpot: ParkingSpot)
    }
}
