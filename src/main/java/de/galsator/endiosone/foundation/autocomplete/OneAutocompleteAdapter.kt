/*
 * Shows autocomplete results as a diffed list and reports which one the user tapped. The activity
 * hands new lists to ListAdapter through submitList, and ListAdapter compares them using
 * SearchResultFeatureDiffCallback. Each row is inflated from ViewAutocompleteBinding and filled
 * from the feature's properties.
 */
package de.galsator.endiosone.foundation.autocomplete

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import de.galsator.endiosone.foundation.geocoder.data.network.response.SearchResultFeature

/**
 * Adapter containing and processing the results.
 * @param listener A callback being triggered when the user selects one of the options.
 */
class OneAutocompleteAdapter(
  private val listener: (SearchResultFeature) -> Unit
) :
  ListAdapter<SearchResultFeature, SearchResultFeatureViewHolder>(
    SearchResultFeatureDiffCallback()
  ) {

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): SearchResultFeatureViewHolder {
    val binding = de.galsator.endiosone.foundation.autocomplete.databinding.ViewAutocompleteBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    return SearchResultFeatureViewHolder(binding)
  }

  override fun onBindViewHolder(holder: SearchResultFeatureViewHolder, position: Int) {
    val current = getItem(position)
    holder.bind(current.properties)
    // Set again on every bind so that a recycled row reports the feature it now shows, not an
    // earlier one.
    holder.itemView.setOnClickListener {
      listener(current)
    }
  }
}
