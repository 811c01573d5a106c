/*
 * Declares the Retrofit endpoints of the loyalty-card connector. Every call goes to the same
 * "v2/connect" path, and the server tells them apart only by the to, process and version query
 * parameters. Three calls send a card identifier as a query parameter, and one sends a request
 * body. Each call suspends and returns a Retrofit Response, so callers can check the HTTP status
 * before reading the typed body.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.domain.api

import de.galsator.endiosone.oneWidgetSmartLoyalty.data.network.GetCardDataResponse
import de.galsator.endiosone.oneWidgetSmartLoyalty.data.network.GetHistoryResponse
import de.galsator.endiosone.oneWidgetSmartLoyalty.data.network.VerifyManuallyAddedCardRequest
import de.galsator.endiosone.oneWidgetSmartLoyalty.data.network.VerifyManuallyAddedCardResponse
import de.galsator.endiosone.oneWidgetSmartLoyalty.data.network.VerifyScannedCardResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SmartLoyaltyAPI {
    /**
     * getCardData and getHistory differ only in the process value ("cardData" or "bookingHistory")
     * and in the response type they parse.
     */
    @GET("v2/connect")
    suspend fun getCardData(
        @Query("cardNumber") cardNumber: String,
        @Query("to") to: String = "smartLoyaltyConnector",
        @Query("process") process: String = "cardData",
        @Query("version") version: String = "1",
    ): Response<GetCardDataResponse>

    @GET("v2/connect")
    suspend fun getHistory(
        @Query("cardNumber") cardNumber: String,
        @Query("to") to: String = "smartLoyaltyConnector",
        @Query("process") process: String = "bookingHistory",
        @Query("version") version: String = "1",
    ): Response<GetHistoryResponse>

    /**
     * Sends the scanned value as digitalCard, with process "cardNumber", rather than a cardNumber
     * parameter.
     */
    @GET("v2/connect")
    suspend fun verifyScannedCard(
        @Query("digitalCard") digitalCard: String,
        @Query("to") to: String = "smartLoyaltyConnector",
        @Query("process") process: String = "cardNumber",
        @Query("version") version: String = "1",
    ): Response<VerifyScannedCardResponse>

    /**
     * The only POST: card details travel in the JSON body, while the routing parameters stay in
     * the query string.
     */
    @POST("v2/connect")
    suspend fun verifyManuallyAddedCard(
        @Body request: VerifyManuallyAddedCardRequest,
        @Query("to") to: String = "smartLoyaltyConnector",
        @Query("process") process: String = "verification",
        @Query("version") version: String = "1",
    ): Response<VerifyManuallyAddedCardResponse>
}
