/*
 * Fills one search result row with the station's name, its formatted distance and a tinted
 * favorite icon, and forwards icon and row taps to the listener. Unlike the favorites and nearby
 * rows, the icon's selected state comes from the station's own isSelected flag and not from
 * preferences.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.search.adapter

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.oneWidgetDepartureMonitor.R
import de.galsator.endiosone.oneWidgetDepartureMonitor.databinding.ItemDepartureMonitorSearchBinding
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.StationModel

class SearchAddressViewHolder(
    private val binding: ItemDepartureMonitorSearchBinding,
    private val itemClickListener: SearchAddressAdapter.AddressClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read from the theme once when the holder is built, not lazily as in the other row holders.
     */
    private val iconColor = ThemeComponent.commonColors.secondary

    fun onBind(station: StationModel): ItemDepartureMonitorSearchBinding {
        return binding.apply {
            distance.text = root.context.getString(R.string.one_widget_departure_monitor_station_distance, station.distance)
            // Shown as given, with no whitespace collapsing.
            addressText.text = station.name

            favoriteIcon.setColorFilter(iconColor)

            favoriteIcon.setOnClickListener {
                // Flips only the view, since this holder never changes the station's isSelected; a
                // later bind shows whatever that flag holds then.
                it.isSelected = !it.isSelected
                itemClickListener.onIconClicked(station)
            }
            favoriteIcon.isSelected = station.isSelected

            // Set again on each bind so the tap reports the station this holder shows now.
            root.setOnClickListener {
                itemClickListener.onStationClicked(station)
            }
        }
    }
}
