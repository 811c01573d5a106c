/*
 * Retrofit interface of the tracking backend: posts a JSON array of tracking items in one call.
 */
package de.galsator.endiosone.foundation.tracking.internal

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface TrackingAPI {
    @POST("v1/track")
    suspend fun track(@Body body: RequestBody): Response<Unit>
}
