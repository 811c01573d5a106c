/*
 * Holds one result row's binding and writes a feature's short address and formatted city into its
 * two text views whenever the adapter binds a position.
 */
package de.galsator.endiosone.foundation.autocomplete

import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.geocoder.data.network.response.Properties

/**
 * Binds the [Properties] of a single search result to the UI.
 */
class SearchResultFeatureViewHolder(
  private val binding: de.galsator.endiosone.foundation.autocomplete.databinding.ViewAutocompleteBinding
) :
  RecyclerView.ViewHolder(binding.root) {

  fun bind(data: Properties) {
    binding.viewAutocompleteStreet.text = data.shortAddress
    binding.viewAutocompleteCity.text = data.cityFormatted
  }
}
