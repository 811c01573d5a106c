/*
 * Reads tile configuration keys once, at construction, into typed settings, and holds the origin
 * and destination waypoints picked while the screen is used. Flags go through String?.toBoolean,
 * so a missing key or any text other than "true" (case ignored) gives false; text settings fall
 * back to an empty string. Waypoints are set through setWayPoint and later read by
 * createFavoriteRout and by the map renderer to choose station icons.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.utils

import android.content.Context

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites.models.FavoriteModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.WayPointModel

class PublicTransportConfigValues(tileData: TileData){
    val homeTitle = tileData.configValue("title") ?: ""
    val showPrices = tileData.configValue("showPrices").toBoolean()
    val showSettings = tileData.configValue("showSettings").toBoolean()
    val showNews = tileData.configValue("showNews").toBoolean()
    val defaultImageUrl = tileData.configValue("defaultImageUrl") ?: ""
    val useCurrentPosition = tileData.configValue("currentPosition").toBoolean()
    val useTicketPurchase = tileData.configValue("useTicketPurchase").toBoolean()
    val ticketPurchaseURL = tileData.configValue("ticketPurchaseURL")?: ""

    var origin: WayPointModel? = null
    var destination: WayPointModel? = null
    fun setWayPoint(isOrigin: Boolean, data: WayPointModel){
        if(isOrigin)
            origin = data
        else
            destination = data
    }

    /**
     * True only when purchase is switched on and a non-empty URL is configured; an enabled flag
     * with a missing URL gives false.
     */
    fun isTicketPurchaseLinkAvailable() = useTicketPurchase && ticketPurchaseURL.isNotEmpty()

    /**
     * Returns null until both waypoints are set; a name that resolves to null becomes an empty
     * string, while the ids are passed on unchanged.
     */
    fun createFavoriteRout(context: Context): FavoriteModel?{
        return if(origin != null && destination != null){
            FavoriteModel(
                origin!!.getName(context) ?: "",
                origin!!.id,
                destination!!.getName(context) ?: "",
                destination!!.id
            )
        } else null
    }

}
