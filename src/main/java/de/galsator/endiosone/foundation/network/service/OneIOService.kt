/*
 * Declares factories that build retrofit service clients from a service interface class and a Gson
 * converter. The converter defaults to a new GsonConverterFactory on each call. The three
 * deprecated methods point callers to contentHubClient, galsatorClient and customClient.
 */
package de.galsator.endiosone.foundation.network.service

import retrofit2.converter.gson.GsonConverterFactory

interface OneIOService {

    @Deprecated("Please use contentHubClient/galsatorClient/customClient accordingly.")
    fun <T> createClient(
        baseUrl: String,
        service: Class<T>,
        jsonConverter: GsonConverterFactory = GsonConverterFactory.create()
    ): T

    @Deprecated("Please use contentHubClient/galsatorClient/customClient accordingly.")
    fun <T> createCoroutineClient(
        baseUrl: String,
        service: Class<T>,
        jsonConverter: GsonConverterFactory = GsonConverterFactory.create()
    ): T

    @Deprecated("Please use contentHubClient/galsatorClient/customClient accordingly.")
    fun <T> createGalsatorOneCoroutineClient(
        service: Class<T>,
        jsonConverter: GsonConverterFactory = GsonConverterFactory.create()
    ): T

    /**
     * Takes no base URL, unlike customClient, so the caller cannot choose the host here.
     */
    fun <T> contentHubClient(
        service: Class<T>,
        jsonConverter: GsonConverterFactory = GsonConverterFactory.create()
    ): T

    fun <T> galsatorClient(
        service: Class<T>,
        jsonConverter: GsonConverterFactory = GsonConverterFactory.create()
    ): T

    /**
     * Of the non-deprecated factories, only this one lets the caller pass the base URL.
     */
    fun <T> customClient(
        baseUrl: String,
        service: Class<T>,
        jsonConverter: GsonConverterFactory = GsonConverterFactory.create()
    ): T

}
