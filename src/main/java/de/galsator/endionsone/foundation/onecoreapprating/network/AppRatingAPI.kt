/*
 * Retrofit endpoint posting user feedback; the URL is relative, so it resolves against the
 * client's base URL.
 */
package de.galsator.endionsone.foundation.onecoreapprating.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AppRatingAPI {
    @POST(URL)
    suspend fun submitUserFeedback(@Body userFeedback: UserFeedbackBody): Response<Unit>

    companion object {
        const val URL = "v1/email/appRating"
    }
}
