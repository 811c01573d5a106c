/*
 * Fills one favorite row and wires its taps. The name is shown with whitespace runs collapsed, and
 * the icon is tinted with its selected state read from preferences. Taps on the icon or on the row
 * go to the adapter's listener, and onBind returns the binding it filled.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.search.adapter

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.oneWidgetDepartureMonitor.databinding.ItemDepartureMonitorFavoritesBinding
import de.galsator.endiosone.oneWidgetDepartureMonitor.preferences.DepartureMonitorPreferences
import de.galsator.endiosone.oneWidgetDepartureMonitor.preferences.FavoriteModel

class FavoritesViewHolder(
    private val binding: ItemDepartureMonitorFavoritesBinding,
    private val preferences: DepartureMonitorPreferences,
    private val itemClickListener: FavoritesAdapter.FavoriteItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Resolved from the theme on the first bind and reused for later binds of this holder.
     */
    private val iconColor by lazy { ThemeComponent.commonColors.secondary }

    fun onBind(favorite: FavoriteModel): ItemDepartureMonitorFavoritesBinding {
        return binding.apply {
            stationName.text = favorite.name.replace(Regex("\\s+"), " ")
            favoriteIcon.setColorFilter(iconColor)

            favoriteIcon.setOnClickListener {
                // The icon flips right away without waiting on the listener, so it can differ from
                // preferences until the next bind reads them again.
                it.isSelected = !it.isSelected
                itemClickListener.onIconClicked(favorite)
            }
            // Read on every bind so a recycled holder shows this favorite's state and not the last
            // one's; the lookup key is the raw name, before whitespace is collapsed.
            favoriteIcon.isSelected = preferences.checkIsStationFavorite(favorite.name)

            // A new listener is set on each bind so the row reports the favorite it currently
            // shows.
            root.setOnClickListener {
                itemClickListener.onItemClicked(favorite)
            }
        }
    }
}
