/*
 * Stores favorite stations as one JSON-encoded FavoritesContentModel under a single preference
 * key. The constructor seeds an empty document when the key is blank. Every method then reads and
 * parses the whole document, so each update rewrites all of it.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.preferences

import com.google.gson.Gson

import de.galsator.endiosone.foundation.preferences.OnePreferences

class DepartureMonitorPreferences(private val preferences: OnePreferences, private val gson: Gson) {
    init {
        if (preferences.getString("PREF_KEY_FAVORITES", "").isNullOrEmpty()) preferences.setString(
            "PREF_KEY_FAVORITES",
            gson.toJson(FavoritesContentModel())
        )
    }

    fun checkIsStationFavorite(stationName: String) =
        preferences.getString("PREF_KEY_FAVORITES", "")
            .let {
                // Matching is by name only, so the station id plays no part in this check.
                !it.isNullOrEmpty() && gson.fromJson(it, FavoritesContentModel::class.java)
                    .getFavoriteStationByName(stationName) != null
            }

    /**
     * Toggles a favorite by name. An entry with the same name is removed; otherwise a new one is
     * added with the given id. For example, two calls with "Main St" leave it absent.
     */
    fun updateFavoriteStation(stationId: String, stationName: String) {
        preferences.getString("PREF_KEY_FAVORITES", "").let {
            if (!it.isNullOrEmpty()) gson.fromJson(it, FavoritesContentModel::class.java) else FavoritesContentModel()
        }.let { favoritesContentModel ->
            val existingFavoritedStation = favoritesContentModel.getFavoriteStationByName(stationName)

            if (existingFavoritedStation != null) {
                favoritesContentModel.favorites.remove(existingFavoritedStation)
            } else {
                favoritesContentModel.favorites.add(
                    FavoriteModel(stationId, stationName)
                )
            }

            favoritesContentModel
        }.let {
            gson.toJson(it)
        }.let {
            preferences.setString("PREF_KEY_FAVORITES", it)
        }
    }

    fun getFavorites(): List<FavoriteModel> =
        preferences.getString("PREF_KEY_FAVORITES", "")
            .let {
                // Empty or missing storage returns a new empty list without calling Gson.
                if (!it.isNullOrEmpty()) {
                    gson.fromJson(it, FavoritesContentModel::class.java).favorites
                } else {
                    ArrayList()
                }
            }
}
