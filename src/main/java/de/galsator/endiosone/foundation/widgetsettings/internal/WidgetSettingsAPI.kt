/*
 * Retrofit interface of the platform's per-widget settings store (galsatorClient). PUT stores the
 * request body (the settings object with its JSON and timestamp) for the widget; GET answers with
 * an object whose "settings" member holds what was stored last.
 */
package de.galsator.endiosone.foundation.widgetsettings.internal

import com.google.gson.JsonElement
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface WidgetSettingsAPI {

    @PUT("v1/widgets/{widgetId}/settings")
    suspend fun updateWidgetSettings(
        @Path("widgetId") widgetId: Long,
        @Body body: RequestBody
    ): Response<Unit>

    /**
     * Read as a JSON tree (the Gson converter cannot read an object into a String); the repository
     * hands it on as text.
     */
    @GET("v1/widgets/{widgetId}/settings")
    suspend fun getWidgetSettings(@Path("widgetId") widgetId: Long): Response<JsonElement>
}
