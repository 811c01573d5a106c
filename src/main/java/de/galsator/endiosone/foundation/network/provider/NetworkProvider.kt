/*
 * Koin module for the network layer: the one OkHttpClient every Retrofit service shares (host
 * rewriting when interceptHosts is set, the bearer token for the own backends, and HTTP logging
 * when FoundationConfig.httpLogging is on), the OneIOService built on it, Gson, the JWS and ERP
 * token stores kept in the foundation preferences, the network state watchers and the
 * fire-and-forget repository.
 */
package de.galsator.endiosone.foundation.network.provider

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import de.galsator.endiosone.foundation.core.config.FoundationConfig
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.fireAndForget.repository.FireAndForgetRepository
import de.galsator.endiosone.foundation.network.fireAndForget.repository.FireAndForgetRepositoryImpl
import de.galsator.endiosone.foundation.network.interceptor.BearerTokenInterceptor
import de.galsator.endiosone.foundation.network.interceptor.HostInterceptor
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.network.service.internal.IOService
import de.galsator.endiosone.foundation.network.state.NetworkStateFlow
import de.galsator.endiosone.foundation.network.state.NetworkStateLiveData
import de.galsator.endiosone.foundation.network.token.ErpTokenStore
import de.galsator.endiosone.foundation.network.token.JWSTokenStore
import de.galsator.endiosone.foundation.preferences.OnePreferences
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object NetworkProvider {

    private const val HTTP_LOG_TAG = "OkHttp"

    /** System property with the base URL of a stand-in backend, e.g. http://127.0.0.1:8080. */
    const val BACKEND_SETTING = "galsator.backend"

    /** The hosts of configUrl and contentHubUrl and their test variants, as the interceptors name them, and the hosts widgets call by a fixed URL (smart parking's sensor backend, the Syrcon partner API, the Places web service). */
    private val OWN_HOSTS = setOf("api.galsator.one", "api-test.galsator.one", "t.galsator.one", "contenthub.galsator.one", "contenthub-test.galsator.one", "widget-backend.example", "partner-api.example", "maps.googleapis.com")

    /**
     * interceptHosts adds the HostInterceptor, which points content hub calls at the test hub when
     * debug is set and at the production hub otherwise.
     */
    fun module(interceptHosts: Boolean, debug: Boolean): Module = module {

        single { Gson() }

        single { JWSTokenStore(get<OnePreferences>(named("PREFS_FOUNDATION_TYPE")), get<Gson>()) }

        single { ErpTokenStore(get<OnePreferences>(named("PREFS_FOUNDATION_TYPE"))) }

        single { get<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }

        @Suppress("DEPRECATION")
        factory { NetworkStateLiveData(get<ConnectivityManager>()) }

        factory { NetworkStateFlow(get<ConnectivityManager>()) }

        single {
            val logger = get<OneLogger>()
            OkHttpClient.Builder().apply {
                if (interceptHosts) {
                    addInterceptor(HostInterceptor(debug, logger))
                }
                addInterceptor(BearerTokenInterceptor(logger, get<JWSTokenStore>()))
                if (get<FoundationConfig>().httpLogging) {
                    addInterceptor(
                        HttpLoggingInterceptor { message -> logger.d(HTTP_LOG_TAG, message) }
                            .setLevel(HttpLoggingInterceptor.Level.BODY)
                    )
                }
                // Added last, after the bearer token is set for the https URL: the one setting that
                // points the app's own hosts at a stand-in backend (stubs/server). Unset, nothing changes.
                System.getProperty(BACKEND_SETTING)?.toHttpUrlOrNull()?.let { backend ->
                    addInterceptor { chain ->
                        val request = chain.request()
                        chain.proceed(if (request.url.host !in OWN_HOSTS) request else request.newBuilder()
                            .url(request.url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()).build())
                    }
                }
            }.build()
        }

        single<OneIOService> { IOService(get<Context>(), get<OkHttpClient>()) }

        single<FireAndForgetRepository> { FireAndForgetRepositoryImpl(get<Context>()) }
    }
}
