/*
 * Implements GeocoderRepository by handing each lookup to GeocoderApi. The call runs on the
 * provider's IO context and goes through executeSafe, so callers get a DomainResult rather than
 * Retrofit's raw Response.
 */
package de.galsator.endiosone.foundation.geocoder.data.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.geocoder.data.network.response.SearchResponse
import de.galsator.endiosone.foundation.geocoder.domain.api.GeocoderApi
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe

import kotlinx.coroutines.withContext

internal class GeocoderRepositoryImpl(
    private val contextProvider: CoroutineContextProvider,
    private val api: GeocoderApi
) : GeocoderRepository {

    /**
     * withContext suspends the caller until the request finishes. The coordinates are forwarded
     * unchanged, including null.
     */
    override suspend fun getAutocompleteResults(query: String, lat: Double?, lon: Double?): DomainResult<SearchResponse> =
        withContext(contextProvider.io()) {
            executeSafe {
                api.getAutocompleteResults(query, lat, lon)
            }
        }

    /**
     * Same flow as autocomplete, but both coordinates are required and no query text is sent.
     */
    override suspend fun getReverseResults(lat: Double, lon: Double): DomainResult<SearchResponse> =
        withContext(contextProvider.io()) {
            executeSafe {
                api.getReverseResults(lat, lon)
            }
        }
}
