/*
 * Binds one charging point row of a station: a numbered title, a subtitle built from its connector
 * formats, a background that marks whether the point is occupied, and a tap handler. The title
 * built here is also passed to the click listener, so the receiver gets the same label the user
 * saw.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.bottomsheet.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.oneWidgetEChanging.R
import de.galsator.endiosone.oneWidgetEChanging.data.network.response.ChargingPoint
import de.galsator.endiosone.oneWidgetEChanging.ui.views.EChargingStationView

class MapEChargingStationPointItemViewHolder(
    itemView: View,
    private val stationDrawable: Drawable?,
    private val listener: OnChargingPointClickListener
) : RecyclerView.ViewHolder(itemView) {

    fun bindData(chargingPoint: ChargingPoint, position: Int, isLast: Boolean) {
        val view = itemView as EChargingStationView
        // Positions start at zero, so the point at position 0 is shown with the number 1 in the
        // title string.
        val chargingTitle = view.context.getString(
            R.string.map_station_chargings_bottom_sheet_item_title,
            position + 1
        )
        // Connector formats are joined with a spaced middle dot, so two connections give "A · B"
        // and no connections give an empty subtitle.
        val detailTitle =
            chargingPoint.chargingPointConnection.joinToString(
                " \u00B7 ",
            ) { it.connectorFormat }
        view.setup(
            headerState = OneHeaderViewState(
                header = chargingTitle,
                subHeader = detailTitle,
            ),
            ImageView(view.context).apply {
                // An occupied point gets the not-available background, any other the available
                // one.
                if (chargingPoint.occupancy) {
                    background = ContextCompat.getDrawable(
                        this.context,
                        R.drawable.background_charging_point_not_available
                    )
                } else {
                    background = ContextCompat.getDrawable(
                        this.context,
                        R.drawable.background_charging_point_available
                    )
                }
            },
            stationDrawable,
            isLast = isLast,
        )
        view.setOnClickListener {
            listener.onChargingPointClick(chargingPoint, chargingTitle)
        }
    }

    interface OnChargingPointClickListener {
        fun onChargingPointClick(chargingPoint: ChargingPoint, chargingPointName: String)
    }
}
