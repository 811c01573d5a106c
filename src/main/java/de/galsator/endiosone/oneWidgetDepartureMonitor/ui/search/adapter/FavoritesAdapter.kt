/*
 * Shows saved favorites as rows. The list is fixed when the adapter is built, so its size and
 * order set the row count and positions. onCreateViewHolder inflates a row and gives it the shared
 * preferences and click listener. onBindViewHolder passes the favorite at a position to its holder
 * to fill.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.oneWidgetDepartureMonitor.databinding.ItemDepartureMonitorFavoritesBinding
import de.galsator.endiosone.oneWidgetDepartureMonitor.preferences.DepartureMonitorPreferences
import de.galsator.endiosone.oneWidgetDepartureMonitor.preferences.FavoriteModel

class FavoritesAdapter(
    private val preferences: DepartureMonitorPreferences,
    private val favorites: List<FavoriteModel>,
    private val itemClickListener: FavoriteItemClickListener,
) : RecyclerView.Adapter<FavoritesViewHolder>() {

    /**
     * onItemClicked is for a tap on the whole row, and onIconClicked is for a tap on the favorite
     * icon.
     */
    interface FavoriteItemClickListener {
        fun onItemClicked(item: FavoriteModel)
        fun onIconClicked(item: FavoriteModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesViewHolder {
        val binding = ItemDepartureMonitorFavoritesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavoritesViewHolder(binding, preferences, itemClickListener)
    }

    override fun getItemCount(): Int {
        return favorites.size
    }

    override fun onBindViewHolder(holder: FavoritesViewHolder, position: Int) {
        holder.onBind(favorites[position])
    }
}
