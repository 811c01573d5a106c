/*
 * Tells the autocomplete list which rows stay the same between two result lists: a row is the same
 * place when its OpenStreetMap id and type match, and unchanged when the whole feature is equal.
 */
package de.galsator.endiosone.foundation.autocomplete

import androidx.recyclerview.widget.DiffUtil
import de.galsator.endiosone.foundation.geocoder.data.network.response.SearchResultFeature

class SearchResultFeatureDiffCallback : DiffUtil.ItemCallback<SearchResultFeature>() {

  override fun areItemsTheSame(oldItem: SearchResultFeature, newItem: SearchResultFeature): Boolean =
    oldItem.properties.osmID == newItem.properties.osmID &&
      oldItem.properties.osmType == newItem.properties.osmType

  override fun areContentsTheSame(oldItem: SearchResultFeature, newItem: SearchResultFeature): Boolean =
    oldItem == newItem
}
