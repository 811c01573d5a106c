/*
 * Keeps the public-transport favourites as one JSON string under the "favorites" preference key,
 * wrapped in a FavoriteContentModel. Each call reads the whole list back, and add and remove write
 * the whole edited list again, all on the provider's IO context.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.repository

import com.google.gson.Gson
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.oneWidgetPublicTransport.domain.repository.FavouritesRepository
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites.models.FavoriteContentModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites.models.FavoriteModel
import kotlinx.coroutines.withContext

class FavouritesRepositoryImpl(
    private val gson: Gson,
    val preferences: OnePreferences,
    private val contextProvider: CoroutineContextProvider
) : FavouritesRepository {


    private suspend fun fetchFavouritesList(): List<FavoriteModel> = withContext(contextProvider.io()) {
        val json = preferences.getString("favorites", "")
        // A missing or empty value means nothing has been saved yet, so this returns an empty list
        // without trying to parse.
        if (json.isNullOrEmpty()) {
            return@withContext emptyList()
        }
        val storedObj = gson.fromJson(json, FavoriteContentModel::class.java)
        // A stored object whose favorites field is null also reads as an empty list.
        return@withContext storedObj.favorites ?: emptyList()
    }

    private suspend fun saveFavouritesList(data: List<FavoriteModel>) = withContext(contextProvider.io()) {
        val gson = Gson()
        val favoriteContent = FavoriteContentModel(data.toMutableList())
        val json = gson.toJson(favoriteContent)
        preferences.setString("favorites", json)
    }

    override suspend fun getFavouritesList(): List<FavoriteModel> {
        return fetchFavouritesList()
    }

    override suspend fun addToFavourites(data: FavoriteModel) {
        withContext(contextProvider.io()) {
            val mutable = fetchFavouritesList().toMutableList()
            // There is no check for an equal entry, so adding the same favourite twice stores it
            // twice.
            mutable.add(data)
            saveFavouritesList(mutable)
        }
    }

    override suspend fun removeFromFavourites(data: FavoriteModel) {
        withContext(contextProvider.io()) {
            val mutable = fetchFavouritesList().toMutableList()
            // Only the first entry equal to data is removed, and the list is saved again even when
            // nothing matched.
            mutable.remove(data)
            saveFavouritesList(mutable)
        }
    }

    override suspend fun getFavorite(selectedFavoriteModel: FavoriteModel): FavoriteModel? = withContext(contextProvider.io()) {
        // Returns the first stored entry equal to the argument, or null if there is none.
        return@withContext fetchFavouritesList().find { it == selectedFavoriteModel }
    }

}
