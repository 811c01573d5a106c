/*
 * Contract for geocoding lookups: free-text autocomplete and reverse lookup from coordinates, each
 * wrapped in a DomainResult.
 */
package de.galsator.endiosone.foundation.geocoder.data.repository

import de.galsator.endiosone.foundation.geocoder.data.network.response.SearchResponse
import de.galsator.endiosone.foundation.network.result.DomainResult

interface GeocoderRepository {
    /**
     * lat and lon default to null, so callers may search by query text alone.
     */
    suspend fun getAutocompleteResults(
        query: String,
        lat: Double? = null,
        lon: Double? = null
    ): DomainResult<SearchResponse>

    suspend fun getReverseResults(
        lat: Double, lon: Double
    ): DomainResult<SearchResponse>
}
