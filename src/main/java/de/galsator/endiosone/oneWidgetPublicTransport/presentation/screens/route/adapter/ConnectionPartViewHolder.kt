/*
 * Fills one row with a connection part's times, delay badges, transport icon, description, station
 * names and walking marker. The tint contrasts with the app background and the badge text
 * contrasts with the tint. Both colors are computed once, when the holder is created. Walking rows
 * become clickable and pass their part to the listener. Other rows have their click listener
 * removed, because holders are reused for different parts.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.route.adapter

import android.content.res.ColorStateList
import android.util.TypedValue

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.utils.getContext
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.ConnectionPartModel
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportRouteDetailItemBinding
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.utils.TripTypeHelper

internal class ConnectionPartViewHolder(
    private val binding: OneWidgetPublicTransportRouteDetailItemBinding,
    private val listener: ((ConnectionPartModel) -> Unit),
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * With the auto-size constants, badge text can be 2, 4, 6, 8, 10 or 12 sp, always the largest
     * size that fits.
     */
    companion object {
        const val ZERO_DELAY_VALUE = 0
        const val AUTO_SIZE_MIN = 2
        const val AUTO_SIZE_MAX = 12
        const val AUTO_SIZE_STEP = 2
    }

    /**
     * Read once per holder, so a rebind reuses this color and does not query the theme again.
     */
    private val tintColor = getContrastingColorForAppBackground()

    private val defaultBadgeTextColor = getContrastingColor(tintColor)

    /**
     * The with block returns the binding, so bindData yields it to the caller.
     */
    fun bindData(connectionPart: ConnectionPartModel) = with(binding) {
        departureTimeTextView.text = connectionPart.startTimeFormatted

        tvDepartureDelay.setupBadge(connectionPart.startDelay)

        arrivalTimeTextView.text = connectionPart.endTimeFormatted

        tvArrivalDelay.setupBadge(connectionPart.stopDelay)

        transportTypeImageView.setImageResource(TripTypeHelper.getIcon(connectionPart.type))
        transportTypeImageView.imageTintList = ColorStateList.valueOf(tintColor)

        descriptionTextView.text = connectionPart.getDirectionsText(getContext())
        departureStationTextView.text = connectionPart.startName
        arrivalStationTextView.text = connectionPart.stopName

        walkingImageView.imageTintList = ColorStateList.valueOf(tintColor)
        // Visibility is set in both directions so a reused row never keeps a walking icon from an
        // earlier part.
        walkingImageView.isVisible = TripTypeHelper.isWalk(connectionPart.type)

        // Only walking parts open the route map; recycled rows must not keep an old listener
        if (TripTypeHelper.isWalk(connectionPart.type)) {
            root.setOnClickListener { listener.invoke(connectionPart) }
        } else {
            root.setOnClickListener(null)
        }

        binding
    }

    /**
     * Writes the delay into the format string and hides the badge only when the delay is exactly
     * 0. A delay of 3 is shown, and so is a negative value.
     */
    private fun OneTextView.setupBadge(delay: Int) {
        text = context.getString(R.string.one_widget_public_transport_delay_format, delay)
        setTextColor(ColorStateList.valueOf(defaultBadgeTextColor))
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this,
            AUTO_SIZE_MIN,
            AUTO_SIZE_MAX,
            AUTO_SIZE_STEP,
            TypedValue.COMPLEX_UNIT_SP,
        )
        backgroundTintList = ColorStateList.valueOf(tintColor)
        isVisible = delay != ZERO_DELAY_VALUE
    }
}
