/*
 * Retrofit endpoints that read and write consents at one shared path, each returning the raw
 * Response holding a list of consent items.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.data.network

import de.galsator.endiosone.foundation.model.appconfig.config.ConsentResponseItem
import de.galsator.endiosone.oneWidgetConsentManagement.data.network.model.ConsentBodyItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * A relative path, so Retrofit resolves it against its configured base URL.
 */
private const val CONSENTS_URL = "v1/consents"

interface ConsentAPI {

    @GET(CONSENTS_URL)
    suspend fun getConsent(): Response<List<ConsentResponseItem>>

    @POST(CONSENTS_URL)
    suspend fun updateConsent(@Body items: List<ConsentBodyItem>): Response<List<ConsentResponseItem>>
}
