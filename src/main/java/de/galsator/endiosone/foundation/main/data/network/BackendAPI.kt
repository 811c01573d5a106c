/*
 * Declares the Retrofit interface for the backend's device registration, consent and email
 * confirmation calls. Each call suspends and returns the raw Response, so callers must check the
 * HTTP status themselves. Registration and push token updates both return a JWSToken.
 */
package de.galsator.endiosone.foundation.main.data.network

import de.galsator.endiosone.foundation.device.model.PushToken
import de.galsator.endiosone.foundation.device.model.RegistrationInfo
import de.galsator.endiosone.foundation.model.appconfig.config.ConsentResponseItem
import de.galsator.endiosone.foundation.network.token.JWSToken

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The endpoint Version */
const val API_VERSION = "v1"

/**
 * Relative paths resolve against the Retrofit base URL and carry the API_VERSION prefix.
 */
interface BackendAPI {

    /**
     * Register the Device on the Backend
     */
    @POST("$API_VERSION/register/mobile")
    suspend fun registerApp(
        @Query(APP_IDENTIFIER) appIdentifier: String,
        @Body info: RegistrationInfo
    ): Response<JWSToken>

    /**
     * Send the push token of the Device to the Backend
     */
    @POST("$API_VERSION/register/mobile")
    suspend fun updateFirebaseToken(
        @Body token: PushToken
    ): Response<JWSToken>

    /**
     * Load the consents from the Backend
     */
    @GET("$API_VERSION/consents")
    suspend fun getConsent(): Response<List<ConsentResponseItem>>

    /**
     * The caller supplies the whole URL, which overrides the relative path, so it carries no
     * API_VERSION prefix.
     */
    @GET
    suspend fun confirmEmail(@Url confirmUrl: String): Response<Unit>

    /**
     * Holds the query parameter name that registerApp sends.
     */
    companion object {
        const val APP_IDENTIFIER = "appIdentifier"
    }
}
