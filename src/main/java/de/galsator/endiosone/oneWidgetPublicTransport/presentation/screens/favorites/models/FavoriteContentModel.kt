/*
 * Wrapper that Gson uses for the stored favorites list; the lookup returns the first favorite
 * matching both stop ids, or null.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites.models

data class FavoriteContentModel(
    val favorites: MutableList<FavoriteModel> = mutableListOf()
) {
    fun getFavoriteByIds(startId: String, endId: String): FavoriteModel? =
        favorites.find { it.startId == startId && it.endId == endId }
}
