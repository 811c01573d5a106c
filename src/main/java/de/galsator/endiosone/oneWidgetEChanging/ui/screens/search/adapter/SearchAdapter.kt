/*
 * Shows search results as a list of info rows, each with the city as title, the address as
 * subtitle, a search icon on the left and an arrow on the right. ListAdapter diffs each submitted
 * list with StationDiffCallback, matching rows by properties.id and redrawing them only when the
 * models are unequal. Tapping a bound row passes that result's geometry latLng to the listener
 * given to the constructor, so the caller decides what a tap does.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.getDrawable
import de.galsator.endiosone.foundation.views.utils.toColorFilter
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetEChanging.R
import de.galsator.endiosone.oneWidgetEChanging.databinding.ItemEChargingSearchBinding
import de.galsator.endiosone.oneWidgetEChanging.domain.models.search.EChargingSearchFeatureResponseModel

internal class SearchAdapter(private val onClickListener: (latLng: LatLng) -> Unit) : ListAdapter<EChargingSearchFeatureResponseModel, SearchAdapter.AddressViewHolder>(StationDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding: ItemEChargingSearchBinding = ItemEChargingSearchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val model = getItem(position)
        // The last row is bound without a divider. With itemCount 3, position 2 gets isLast true
        // and so withDivider false, while positions 0 and 1 keep their dividers.
        holder.bindData(model, position == itemCount - 1)
        // The listener is set again on every bind, so it captures the model now at this position
        // and a recycled holder never reports its previous item's coordinates.
        holder.itemView.setOnClickListener { onClickListener(model.geometry.latLng) }
    }

    class AddressViewHolder(
        private val binding: ItemEChargingSearchBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once per holder from ThemeComponent and used to tint the right-hand arrow.
         */
        private val secondaryColor = ThemeComponent.commonColors.secondary

        fun bindData(model: EChargingSearchFeatureResponseModel, isLast: Boolean) {
            with(binding.root) {
                setup(OneItemInfoRowViewState(
                    headerState = OneHeaderViewState(
                        header = model.properties.city.orEmpty(),
                        subHeader = model.properties.address
                    ),
                    iconViewState = OneItemInfoIconViewState(
                        iconDrawable = getDrawable(R.drawable.ic_search)
                    ),
                    hasDivider = !isLast
                ))
                // The arrow is placed in the row's right placeholder and tinted with the secondary
                // colour, and the placeholder is shown afterwards.
                placeholderRight.removeAllViews()
                placeholderRight.addView(ImageView(context).apply {
                    background = null
                    setImageResource(R.drawable.ic_search_arrow)
                    setColorFilter(secondaryColor.toColorFilter())
                })
                placeholderRight.visible()
            }
        }
    }

    private class StationDiffCallback : DiffUtil.ItemCallback<EChargingSearchFeatureResponseModel>() {
        /**
         * Rows count as the same item when their properties.id values match, so an updated result
         * with the same id is treated as a change rather than a removal and insertion.
         */
        override fun areItemsTheSame(oldItem: EChargingSearchFeatureResponseModel, newItem: EChargingSearchFeatureResponseModel): Boolean = oldItem.properties.id == newItem.properties.id

        /**
         * Contents are compared with the model's equals, so any difference it detects redraws the
         * row.
         */
        override fun areContentsTheSame(oldItem: EChargingSearchFeatureResponseModel, newItem: EChargingSearchFeatureResponseModel): Boolean = oldItem == newItem
    }
}
