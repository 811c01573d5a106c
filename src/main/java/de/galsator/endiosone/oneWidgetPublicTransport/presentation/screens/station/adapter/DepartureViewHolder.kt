/*
 * Fills one list row from a DepartureModel: a type icon tinted against a secondaryColor
 * background, then title, direction and planned time in app-background text colours, and finally a
 * delay badge. bindData rewrites every view, so a recycled row keeps nothing from the departure it
 * showed before.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.station.adapter

import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.core.view.isInvisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.domain.attr.color.contrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.DepartureModel
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportStopItemBinding
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.utils.TripTypeHelper

class DepartureViewHolder(
    private val binding: OneWidgetPublicTransportStopItemBinding,
    private val secondaryColor: Int
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(departure: DepartureModel) {
        binding.transportTypeImageView.apply {
            setImageResource(TripTypeHelper.getIcon(departure.type))
            // The icon itself uses the app-background contrasting colour, and its background tint
            // takes the secondaryColor given at construction.
            imageTintList = ColorStateList.valueOf(contrastingColorForAppBackground)
            backgroundTintList = ColorStateList.valueOf(secondaryColor)
        }
        binding.tvTitle.setTextWithTintColor(departure.name)
        binding.tvSubTitle.setTextWithTintColor(departure.direction)
        binding.tvTime.setTextWithTintColor(departure.getPlannedTimeFormatted())
        binding.tvDelay.setupBadge(departure)
    }

    private fun OneTextView.setupBadge(
        departure: DepartureModel
    ) {
        text = departure.delay
        // The badge text colour is getContrastingColor of the same value that is used below as the
        // badge tint, so the text contrasts with the badge fill.
        setTextColor(ColorStateList.valueOf(contrastingColorForAppBackground.getContrastingColor()))
        // Autosize chooses from 2 to 12 sp in steps of 2, that is 2, 4, 6, 8, 10 or 12 sp,
        // whichever fits the delay text.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this,
            AUTO_SIZE_MIN,
            AUTO_SIZE_MAX,
            AUTO_SIZE_STEP,
            TypedValue.COMPLEX_UNIT_SP
        )
        backgroundTintList = ColorStateList.valueOf(contrastingColorForAppBackground)
        // isInvisible keeps the badge's space when there is no delay, so rows with and without a
        // delay stay aligned.
        isInvisible = !departure.isDelayExists()
    }

    private fun OneTextView.setTextWithTintColor(text: String) {
        this.text = text
        setTextColorForAppBackground()
    }

    companion object {
        private const val AUTO_SIZE_MAX = 12
        private const val AUTO_SIZE_MIN = 2
        private const val AUTO_SIZE_STEP = 2
    }
}
