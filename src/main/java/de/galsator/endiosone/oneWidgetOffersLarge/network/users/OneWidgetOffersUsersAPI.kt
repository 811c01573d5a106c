/*
 * Declares the Retrofit calls for dependent users (get, create, delete, log in) and for history.
 * Each suspend method posts its typed body through the Retrofit instance's converter and hands
 * back the raw response. OneWidgetOffersUsersRepository exposes the same five operations with
 * DomainResult results.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.network.users

import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersCreateDependentBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersCreateDependentResponse
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersDeleteDependentBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersDeleteDependentResponse
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersGetDependentBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersGetDependentResponse
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersGetHistoryBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersGetHistoryResponse
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersLoginDependentBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.api.OneWidgetOffersLoginDependentResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Because these methods return Response rather than the bare body, a non-2xx status does not
 * throw. Callers must check isSuccessful and read the body themselves, while transport failures
 * still throw out of the suspend call.
 */
interface OneWidgetOffersUsersAPI {
    /**
     * All five methods share this relative path and query, so the body type is the only thing that
     * tells the requests apart. Changing the path on one method leaves the others on the old one.
     */
    @POST("v1/connect?name=offerWorld")
    suspend fun getDependentUser(@Body body: OneWidgetOffersGetDependentBody): Response<OneWidgetOffersGetDependentResponse>

    @POST("v1/connect?name=offerWorld")
    suspend fun createDependentUser(@Body body: OneWidgetOffersCreateDependentBody): Response<OneWidgetOffersCreateDependentResponse>

    @POST("v1/connect?name=offerWorld")
    suspend fun deleteDependentUser(@Body body: OneWidgetOffersDeleteDependentBody): Response<OneWidgetOffersDeleteDependentResponse>

    @POST("v1/connect?name=offerWorld")
    suspend fun loginDependentUser(@Body body: OneWidgetOffersLoginDependentBody): Response<OneWidgetOffersLoginDependentResponse>

    @POST("v1/connect?name=offerWorld")
    suspend fun getHistory(@Body body: OneWidgetOffersGetHistoryBody): Response<OneWidgetOffersGetHistoryResponse>
}
