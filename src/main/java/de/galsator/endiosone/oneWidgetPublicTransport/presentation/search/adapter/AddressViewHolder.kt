/*
 * Binds one search row. The item's title goes into the address text view, and the text colour is
 * set for the app background on every bind, so a recycled row gets its colour again.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.search.adapter

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportAutocompleteItemBinding

class AddressViewHolder(
    private val binding: OneWidgetPublicTransportAutocompleteItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: SearchItem) {
        binding.addressTextView.apply {
            text = data.title
            setTextColorForAppBackground()
        }
    }

}
