/*
 * Shows the widget's saved favourite stations in a vertical list, or a placeholder text when there
 * are none, and reports a screen-view analytics event naming which case was shown. Preferences are
 * resolved per widget through the activity-scoped MainViewModel's widgetId, so that view model
 * must exist before preferences is first read. Tapping a row navigates to the station details
 * screen. Tapping its icon updates the favourite in preferences, then reports the resulting
 * favourite state.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.search.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.tile.decorations.TileItemDecoration
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetDepartureMonitor.R
import de.galsator.endiosone.oneWidgetDepartureMonitor.databinding.FragmentDepartureMonitorFavoritesBinding
import de.galsator.endiosone.oneWidgetDepartureMonitor.preferences.DepartureMonitorPreferences
import de.galsator.endiosone.oneWidgetDepartureMonitor.preferences.FavoriteModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.main.MainViewModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.search.adapter.FavoritesAdapter

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FavoritesFragment : Fragment(R.layout.fragment_departure_monitor_favorites), FavoritesAdapter.FavoriteItemClickListener {

    private val binding: FragmentDepartureMonitorFavoritesBinding by viewBinding(FragmentDepartureMonitorFavoritesBinding::bind)

    private val mainViewModel: MainViewModel by activityViewModel()
    /**
     * Koin's inject is lazy, so mainViewModel.widgetId is read only when initViews first touches
     * preferences, and that yields a store bound to this widget.
     */
    private val preferences: DepartureMonitorPreferences by inject { parametersOf(mainViewModel.widgetId) }

    private var favoritesAdapter: FavoritesAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() = binding.apply {
        val screenName: String
        val favorites = preferences.getFavorites()
        // In the empty case no adapter is created, so favoritesAdapter stays null and only the
        // placeholder text is visible.
        if (favorites.isEmpty()) {
            recyclerView.gone()
            noFavoritesText.visible()
            screenName = "Bisher keine Favoriten"
        } else {
            // The adapter receives the favourites list read once above, plus the same preferences
            // instance, and this fragment as its click listener.
            favoritesAdapter = FavoritesAdapter(preferences, favorites, this@FavoritesFragment)
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                addItemDecoration(TileItemDecoration())
                adapter = favoritesAdapter
            }
            screenName = "Favoriten"
        }
        // The screen name picked in the branch above tells analytics whether the empty or the
        // filled screen was shown.
        mainViewModel.trackEvent(screenName, type = EventType.SCREEN_VIEW)
    }

    override fun onItemClicked(item: FavoriteModel) {
        FavoritesFragmentDirections.favoritesToStationDetails(item.name, item.id)
            .also(findNavController()::navigate)
    }

    override fun onIconClicked(item: FavoriteModel) {
        preferences.updateFavoriteStation(item.id, item.name)
        // This check runs after the update, so the analytics flag reflects the new state. It looks
        // the station up by name, while the update also passes the id.
        val isFavorite = preferences.checkIsStationFavorite(item.name)
        mainViewModel.trackFavoriteStationAnalyticsEvent(isFavorite = isFavorite, item.name)
    }
}
