/*
 * Binds one autocomplete row for an Address, showing only its locality and tinting the pin icon's
 * background drawable to contrast with the app background.
 */
package de.galsator.endiosone.oneWidgetCinema.viewholder

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.location.Address

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.oneWidgetCinema.databinding.OneWidgetCinemaAutocompleteItemBinding

class AddressViewHolder(private val binding: OneWidgetCinemaAutocompleteItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(address: Address) {
        binding.addressTextView.text = address.locality
        // A new filter is built on every bind, and SRC_IN keeps the drawable's shape while
        // replacing its colour.
        binding.pinIconView.background.colorFilter = PorterDuffColorFilter(
            getContrastingColorForAppBackground(), PorterDuff.Mode.SRC_IN
        )
    }
}
