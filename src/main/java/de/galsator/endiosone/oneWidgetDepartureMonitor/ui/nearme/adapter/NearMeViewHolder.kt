/*
 * Fills one station row with the name, the formatted distance and a tinted favorite icon whose
 * selected state comes from the preferences. Tapping the icon flips its selected state at once and
 * reports the station to the adapter's listener.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.nearme.adapter

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.oneWidgetDepartureMonitor.R
import de.galsator.endiosone.oneWidgetDepartureMonitor.databinding.ItemDepartureMonitorNearMeBinding
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.StationModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.preferences.DepartureMonitorPreferences

class NearMeViewHolder(
    private val binding: ItemDepartureMonitorNearMeBinding,
    private val preferences: DepartureMonitorPreferences,
    private val itemClickListener: NearMeAdapter.NearMeItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read from the theme on first use and then kept for the life of this holder.
     */
    private val iconColor by lazy { ThemeComponent.commonColors.secondary }

    fun onBind(station: StationModel) = binding.apply {
        // Tabs, newlines and repeated spaces each become one space, so "Main  St\nNorth" shows as
        // "Main St North"; a null name leaves the text null.
        stationName.text = station.name?.replace(Regex("\\s+"), " ")
        distance.text = root.resources.getString(R.string.one_widget_departure_monitor_station_distance, station.distance)

        favoriteIcon.setColorFilter(iconColor)

        favoriteIcon.setOnClickListener {
            it.isSelected = !it.isSelected
            itemClickListener.onIconClicked(station)
        }
        // Every bind resets the icon from preferences, so a recycled holder does not keep the
        // previous station's toggled state; a null name is looked up as an empty string.
        favoriteIcon.isSelected = preferences.checkIsStationFavorite(station.name.orEmpty())
    }
}
