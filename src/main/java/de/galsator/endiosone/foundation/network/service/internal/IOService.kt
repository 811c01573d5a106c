/*
 * Builds Retrofit service proxies that all share one injected OkHttpClient, so every service uses
 * the same client configuration. Each call creates a new Retrofit instance with the given Gson
 * converter and base URL. The contentHub and galsator variants read their URL from the context,
 * which must be a FoundationContext or the cast throws ClassCastException.
 */
package de.galsator.endiosone.foundation.network.service.internal

import android.content.Context
import de.galsator.endiosone.foundation.core.context.FoundationContext
import de.galsator.endiosone.foundation.network.service.OneIOService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class IOService(
    private val context: Context,
    private val okClient: OkHttpClient
) : OneIOService {

    override fun <T> contentHubClient(
        service: Class<T>,
        jsonConverter: GsonConverterFactory) : T {
        // Read again on every call, so a changed contentHubUrl affects only clients created
        // afterwards.
        val contentHubUrl = (context as FoundationContext).contentHubUrl
        return customClient(contentHubUrl, service, jsonConverter)
    }

    override fun <T> galsatorClient(
        service: Class<T>,
        jsonConverter: GsonConverterFactory) : T {
        val galsatorUrl = (context as FoundationContext).configUrl
        return customClient(galsatorUrl, service, jsonConverter)
    }

    /**
     * Retrofit.baseUrl throws IllegalArgumentException when the URL cannot be parsed or its path
     * lacks a trailing slash; create then proxies the interface passed as service.
     */
    override fun <T> customClient(
        baseUrl: String,
        service: Class<T>,
        jsonConverter: GsonConverterFactory): T = Retrofit.Builder()
        .client(okClient)
        .addConverterFactory(jsonConverter)
        .baseUrl(baseUrl)
        .build()
        .create(service)

    /**
     * Builds exactly as customClient does.
     */
    override fun <T> createClient(
        baseUrl: String,
        service: Class<T>,
        jsonConverter: GsonConverterFactory): T =
        Retrofit.Builder()
            .client(okClient)
            .addConverterFactory(jsonConverter)
            .baseUrl(baseUrl)
            .build()
            .create(service)

    override fun <T> createCoroutineClient(
        baseUrl: String,
        service: Class<T>,
        jsonConverter: GsonConverterFactory): T =
        Retrofit.Builder()
            .client(okClient)
            .addConverterFactory(jsonConverter)
            .baseUrl(baseUrl)
            .build()
            .create(service)

    /**
     * Same construction as galsatorClient, with configUrl as the base URL.
     */
    override fun <T> createGalsatorOneCoroutineClient(
        service: Class<T>,
        jsonConverter: GsonConverterFactory): T =
        Retrofit.Builder()
            .client(okClient)
            .addConverterFactory(jsonConverter)
            .baseUrl((context as FoundationContext).configUrl)
            .build()
            .create(service)
}
