/*
 * Holds the serialized favorites list. The lookup returns the first entry whose name matches, or
 * null.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.preferences

data class FavoritesContentModel(
    val favorites: MutableList<FavoriteModel> =
        mutableListOf()
) {
    fun getFavoriteStationByName(name: String) = favorites.find { it.name == name }
}
