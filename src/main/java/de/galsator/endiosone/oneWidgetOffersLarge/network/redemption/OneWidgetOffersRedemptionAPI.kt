/*
 * Retrofit service with three suspending HTTP calls for offers. Redeeming and checking both POST
 * to the same v1 connect URL with name=offerWorld, so the body type is the only thing that differs
 * between them. Deleting a paper card sends a DELETE with no body and reads the reply as a String.
 * Each call returns a Retrofit Response, so checking the status is left to the caller.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.network.redemption

import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersCheckBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersCheckResponse
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersRedemptionBody
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersRedemptionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST

/**
 * Every method is suspend, so calls must run inside a coroutine.
 */
interface OneWidgetOffersRedemptionAPI {

    // REDEMPTION API

    @POST("v1/connect?name=offerWorld")
    suspend fun redeemOffer(@Body body: OneWidgetOffersRedemptionBody): Response<OneWidgetOffersRedemptionResponse>


    // CHECK API

    @POST("v1/connect?name=offerWorld")
    suspend fun checkOffer(@Body body: OneWidgetOffersCheckBody): Response<OneWidgetOffersCheckResponse>

    // DELETE PAPERCARD API

    @DELETE("v2/connect?to=erpConnector&process=paperCard&version=1")
    suspend fun deletePaperCard(): Response<String>
}
