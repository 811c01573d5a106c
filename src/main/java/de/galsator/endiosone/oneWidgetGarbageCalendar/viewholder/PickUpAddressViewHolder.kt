/*
 * Shows a pick-up address row with its type and address text and reports clicks by adapter
 * position. The pin icon is tinted once at construction from the theme's secondary color, because
 * that tint is the same for every row.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.viewholder

import android.content.res.ColorStateList

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.OneWidgetGarbageCalendarAddressItemBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.PickUpAddress

import org.koin.core.context.GlobalContext

internal class PickUpAddressViewHolder(
    private val binding: OneWidgetGarbageCalendarAddressItemBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onClick(adapterPosition)
        }
        binding.pinIconView.apply {
            // The lazy Koin delegate resolves on its first read, on the next line. Koin must
            // already be started with a Colors.Common definition.
            val colors: Colors.Common by GlobalContext.get().inject()
            backgroundTintList = ColorStateList.valueOf(colors.secondary)
            // The icon tint is derived from the same secondary via getContrastingColor, so the
            // icon and its background stay paired.
            imageTintList = ColorStateList.valueOf(colors.secondary.getContrastingColor())
        }
    }

    fun onBind(pickUpAddress: PickUpAddress) = binding.apply {
        typeTextView.text = pickUpAddress.type
        addressTextView.text = pickUpAddress.address
    }
}
