/*
 * One saved connection between two named stops; its id joins the start and end ids.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites.models

data class FavoriteModel(
    val startName: String = "",
    val startId: String = "",
    val endName: String = "",
    val endId: String = ""
) {
    val id: String
        get() = startId + endId
}
