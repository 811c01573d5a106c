/*
 * Sends the query to api exactly as given, with no trimming or empty-string check, and returns the
 * raw Response.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.SearchResponse
import retrofit2.Response

internal suspend fun DipkoParkingRepositoryImpl.requestSearchResults(
    query: String
): Response<SearchResponse>  = api.getSearchResults(query)
