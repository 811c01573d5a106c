/*
 * Binds one station row, showing its name and description beside the shared station drawable, and
 * hands the bound station to the listener when the row is tapped.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.bottomsheet.adapter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.oneWidgetEChanging.data.network.response.Station
import de.galsator.endiosone.oneWidgetEChanging.ui.views.EChargingStationView

class MapEChargingStationItemViewHolder(
    itemView: View,
    private val stationDrawable: Drawable?,
    private val listener: (station: Station) -> Unit,
) :
    RecyclerView.ViewHolder(itemView) {
    fun bindData(station: Station, isLast: Boolean) {
        // The cast holds because the adapter always inflates an EChargingStationView for this
        // holder.
        val view = itemView as EChargingStationView
        view.setup(
            headerState = OneHeaderViewState(
                header = station.name,
                subHeader = station.description,
            ),
            drawableRes = stationDrawable,
            isLast = isLast,
        )
        // Replaced on every bind, so a recycled row reports the station it currently shows.
        view.setOnClickListener {
            listener.invoke(station)
        }
    }
}
