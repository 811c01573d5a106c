/*
 * Shows favorites in a RecyclerView through ListAdapter, which diffs each submitted list in the
 * background. Each holder gets the click and select callbacks plus the shared theme attributes,
 * and item identity follows the joined stop ids.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportFavoriteItemBinding
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites.models.FavoriteModel
import org.koin.core.context.GlobalContext

class FavoriteAdapter(
    private val clickListener: (FavoriteModel) -> Unit,
    private val selectListener: (FavoriteModel, Int, Boolean) -> Unit
) : ListAdapter<FavoriteModel, FavoriteViewHolder>(FavoriteDiffCallback()) {

    /**
     * Resolved lazily from the Koin root scope when the first holder is created, so it must be
     * registered before the list is shown.
     */
    private val oneAttributes: OneAttributes by GlobalContext.get().scopeRegistry.rootScope.inject()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FavoriteViewHolder(
        OneWidgetPublicTransportFavoriteItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        clickListener,
        selectListener,
        oneAttributes
    )

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) = holder.onBind(getItem(position))

    private class FavoriteDiffCallback : DiffUtil.ItemCallback<FavoriteModel>() {

        // Equal joined stop ids mean the same row, so a changed name shows as an update of that
        // row rather than a removal and an insertion.
        override fun areItemsTheSame(
            oldItem: FavoriteModel,
            newItem: FavoriteModel
        ) = oldItem.id == newItem.id

        // Data class equality compares all four fields.
        override fun areContentsTheSame(
            oldItem: FavoriteModel,
            newItem: FavoriteModel
        ) = oldItem == newItem
    }
}
