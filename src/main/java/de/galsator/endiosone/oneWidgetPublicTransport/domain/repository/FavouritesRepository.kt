/*
 * Declares suspending operations to list, add, remove and fetch favorites, leaving storage to
 * implementations; callers must invoke them from a coroutine.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.domain.repository

import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites.models.FavoriteModel

interface FavouritesRepository {
    suspend fun getFavouritesList(): List<FavoriteModel>
    suspend fun addToFavourites(data: FavoriteModel)
    suspend fun removeFromFavourites(data: FavoriteModel)
    suspend fun getFavorite(selectedFavoriteModel: FavoriteModel): FavoriteModel?
}
