/*
 * Retrofit interface for loading an app configuration (pages, widgets, style, login/register
 * fields, consent, rating and profile deletion texts) from the config backend.
 */
package de.galsator.endiosone.foundation.appconfig.data.network

import de.galsator.endiosone.foundation.appconfig.data.network.model.config.MainContainer
import de.galsator.endiosone.foundation.main.data.network.API_VERSION
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface AppConfigAPI {

    /**
     * Load the configuration with the given id
     */
    @GET("$API_VERSION/configuration/{configId}")
    suspend fun getConfiguration(@Path("configId") configId: String): Response<MainContainer>
}
