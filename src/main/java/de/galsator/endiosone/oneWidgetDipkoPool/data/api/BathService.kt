/*
 * Declares the Retrofit endpoints for baths, their capacities, ticket types, the user's tickets
 * and ticket purchase. Every call suspends, and all but one go through the same connect path,
 * differing only in the process parameter. Most calls wrap their payload in APIResponse, so
 * callers unwrap the response body and then its data field.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.data.api

import de.galsator.endiosone.oneWidgetDipkoPool.data.entities.APIResponse
import de.galsator.endiosone.oneWidgetDipkoPool.data.entities.bath.BathEntity
import de.galsator.endiosone.oneWidgetDipkoPool.data.entities.payment.VerifyPurchaseRequest
import de.galsator.endiosone.oneWidgetDipkoPool.data.entities.slots.DateSlotEntity
import de.galsator.endiosone.oneWidgetDipkoPool.data.entities.tickets.TicketEntity
import de.galsator.endiosone.oneWidgetDipkoPool.data.entities.tickets.TicketTypeEntity
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.model.PurchaseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface BathService {

    @GET("v2/connect?to=bathConnector&process=bath&version=1")
    suspend fun getBathList(): Response<APIResponse<List<BathEntity>>>

    /**
     * Returns per-date slot capacity for one bath between startDate and endDate, both sent as
     * query parameters.
     */
    @GET("v2/connect?to=bathConnector&process=bathCapacity&version=1")
    suspend fun getBathCapacity(
        @Query("startDate") startDate: Long,
        @Query("endDate") endDate: Long,
        @Query("bathId") bathId: Int): Response<APIResponse<List<DateSlotEntity>>>

    @GET("v2/connect?to=bathConnector&process=bathTicket&version=1")
    suspend fun getBathTickets(@Query("bathId") bathId: Int): Response<APIResponse<List<TicketTypeEntity>>>

    @GET("v2/connect?to=bathConnector&process=userTicket&version=1")
    suspend fun getUserTickets(): Response<APIResponse<List<TicketEntity>>>

    @POST("v2/connect?to=bathConnector&process=purchaseTicket&version=1")
    suspend fun getPurchaseTicketUrl(@Body purchaseModel: PurchaseModel): Response<APIResponse<String>>

    /**
     * The response body is untyped, so callers rely on the HTTP status or cast the body
     * themselves.
     */
    @POST("v2/connect?to=bathConnector&process=verifyPurchase&version=1")
    suspend fun verifyPurchase(@Body verifyPurchaseRequest: VerifyPurchaseRequest): Response<*>

    @GET
    suspend fun getTicketPdfUrl (@Url url: String): Response<APIResponse<String>>

}
