/*
 * One place of the Places web service (a nearby-search result or a detail result), filled by Gson
 * from the service's snake_case keys, and a map cluster item at its location. Its main photo URL
 * is the first photo's Places photo URL, or the given default image when it has no photo.
 * A plain class: the map's clustering hashes its items, and a nearby result's opening hours carry no weekday lines.
 */
package de.galsator.endiosone.oneWidgetPlaces.domain.models

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import de.galsator.endiosone.oneWidgetPlaces.util.generateImageUrl

class SearchResult(
    val name: String?,
    val vicinity: String?,
    val place_id: String?,
    val types: List<String>?,
    val geometry: OneWidgetPlacesGeometry,
    val opening_hours: OneWidgetPlacesOpeningHours?,
    val address_components: List<AddressComponent>?,
    val formatted_phone_number: String?,
    val website: String?,
    val photos: List<OneWidgetPlacesPhoto>?
) : ClusterItem {

    fun getMainPhotoUrl(apiKey: String, maxWidth: Int, defaultImageUrl: String): String =
        photos?.firstOrNull()?.generateImageUrl(apiKey, width = maxWidth) ?: defaultImageUrl

    override fun getPosition(): LatLng = LatLng(geometry.location.lat, geometry.location.lng)

    override fun getTitle(): String? = name

    override fun getSnippet(): String? = vicinity

    override fun getZIndex(): Float? = null
}
