/*
 * Holds the user's saved favorite connections in a list that is mirrored in preferences as JSON.
 * The constructor loads the list synchronously and publishes Success or Empty state. After that,
 * selectDeselectItem is the only path that changes the list, and every change rewrites the whole
 * stored JSON and logs an analytics event.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites

import android.app.Application
import com.google.gson.Gson
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites.models.FavoriteContentModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites.models.FavoriteModel
import kotlin.math.min

class FavoritesListViewModel(
    application: Application,
    private val preferences: OnePreferences,
    private val analyticsHelper: AnalyticsHelper
) : StatefulViewModel<List<FavoriteModel>>(application) {
    /**
     * The same list instance that getLocalFavoritesList hands out, so callers see every insert and
     * removal made here.
     */
    private var favoriteContentModel = mutableListOf<FavoriteModel>()

    init {
        // Progress wraps a synchronous load, so it is switched on and off within the constructor.
        viewEvents().value = ViewEvent.Progress(true)
        favoriteContentModel = loadData()
        localState.value =
            if (favoriteContentModel.isNotEmpty()) {
                State.Success(favoriteContentModel)
            } else {
                State.Empty()
            }
        viewEvents().value = ViewEvent.Progress(false)
    }

    fun getLocalFavoritesList(): MutableList<FavoriteModel> = favoriteContentModel

    private fun loadData(): MutableList<FavoriteModel> {
        val favoritesString = preferences.getString(KEY_FAVORITES, "")

        // A missing or empty stored string, or JSON that parses to null, all give an empty list.
        return if (favoritesString.isNullOrEmpty().not()) {
            Gson().fromJson(
                favoritesString,
                FavoriteContentModel::class.java
            )?.favorites ?: mutableListOf()
        } else {
            mutableListOf()
        }
    }

    fun selectDeselectItem(
        favoriteModel: FavoriteModel,
        position: Int,
        isSelected: Boolean
    ) {
        favoriteContentModel.run {
            val eventName = if (isSelected) {
                // insert the favorite at the given position, clamped to the list size
                val index = min(position, this.size)
                // With position 5 and three stored favorites, the item goes to index 3, the end.
                add(index, favoriteModel)
                "Verbindung favorisiert"
            } else {
                // remove the favorite
                remove(favoriteModel)
                "Verbindung entfavorisiert"
            }

            // Saving after every change keeps the stored order equal to the in-memory order, which
            // loadData restores on the next construction.
            preferences.setString(KEY_FAVORITES, Gson().toJson(FavoriteContentModel(this)))
            analyticsHelper.trackEvent(EventType.OPTIONAL_INTERACTION, eventName)
        }
    }

    companion object {
        const val KEY_FAVORITES = "favorites"
    }
}
