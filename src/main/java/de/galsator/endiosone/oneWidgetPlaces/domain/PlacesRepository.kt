/*
 * Source of the places near a location (by search term, then page by page) and of one place's
 * details; PlacesRepositoryImpl asks the Places web service through the cache.
 */
package de.galsator.endiosone.oneWidgetPlaces.domain

import com.google.android.gms.maps.model.LatLng
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetPlaces.domain.models.DetailResult
import de.galsator.endiosone.oneWidgetPlaces.domain.models.NearMeSearchResult

interface PlacesRepository {
    suspend fun searchNearPlaces(query: String?, key: String, latLng: LatLng): DomainResult<NearMeSearchResult>

    suspend fun getPlaceDetails(placeId: String, key: String): DomainResult<DetailResult>

    suspend fun searchNearPlacesNextPage(pageToken: String, key: String): DomainResult<NearMeSearchResult>
}
