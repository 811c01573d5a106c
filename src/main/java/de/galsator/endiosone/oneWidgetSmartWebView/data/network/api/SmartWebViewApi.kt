/*
 * Retrofit interface for the user endpoint. Returning Response lets callers inspect HTTP status
 * instead of getting only the body.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.data.network.api

import de.galsator.endiosone.oneWidgetSmartWebView.data.network.models.responses.getUser.GetUserResponse
import retrofit2.Response
import retrofit2.http.GET

interface SmartWebViewApi {
    @GET("v1/user")
    suspend fun getUser(): Response<GetUserResponse>
}
