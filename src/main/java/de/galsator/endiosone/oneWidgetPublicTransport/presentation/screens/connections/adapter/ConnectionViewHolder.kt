/*
 * Fills one route row from a ConnectionModel. Departure and arrival times, delays, duration and
 * transfer text go into text views recoloured for the app background. A strip of tinted icons
 * shows the transport types. Holders are reused, so bindData overwrites every field each time.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.connections.adapter

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.ConnectionModel
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportRouteItemBinding
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.utils.TripTypeHelper

class ConnectionViewHolder(
    private val binding: OneWidgetPublicTransportRouteItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(connection: ConnectionModel) {
        binding.tvDeparture.setTextWithTintColor(connection.startTimeFormatted)
        binding.tvDepartureDelay.setTextWithTintColor(connection.departureDelayFormatted)

        binding.tvArrival.setTextWithTintColor(connection.stopTimeFormatted)
        binding.tvArrivalDelay.setTextWithTintColor(connection.arrivalDelayFormatted)

        binding.tvDuration.setTextWithTintColor(connection.duration)
        // With interchanges 2, the change string is formatted with 2. With 0 or less, the
        // no-transfers text is shown.
        binding.tvTransfer.setTextWithTintColor(
            if (connection.interchanges > 0) {
                binding.root.context.getString(R.string.one_widget_public_transport_change, connection.interchanges)
            } else {
                binding.root.context.getString(R.string.one_widget_public_transport_no_transfers)
            }
        )

        binding.transportTypeLayout.apply {
            // Clearing first stops icons from the previous connection piling up when the holder is
            // reused.
            removeAllViews()
            connection.types.map { it.toConnectionImageIcon() }.forEach { addView(it) }
        }
    }

    /**
     * Maps a transport type string to its icon through TripTypeHelper. Both the tint list and the
     * colour filter use the colour that contrasts with the app background.
     */
    private fun String.toConnectionImageIcon(): ImageView =
        ImageView(itemView.context).apply {
            setImageResource(TripTypeHelper.getIcon(this@toConnectionImageIcon))
            imageTintList = ColorStateList.valueOf(getContrastingColorForAppBackground())
            setColorFilter(getContrastingColorForAppBackground())
        }

    /**
     * A null text empties the view. The colour is applied again on every bind.
     */
    private fun OneTextView.setTextWithTintColor(text: String?) {
        this.text = text
        setTextColorForAppBackground(this)
    }
}
