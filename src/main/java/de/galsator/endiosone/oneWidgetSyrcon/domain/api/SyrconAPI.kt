/*
 * Retrofit endpoints for reading a customer card's balance and its transactions. Both suspend
 * calls send a token header and identify the card by QR code, birth date and zip code.
 */
package de.galsator.endiosone.oneWidgetSyrcon.domain.api

import de.galsator.endiosone.oneWidgetSyrcon.data.network.GetBalanceResponse
import de.galsator.endiosone.oneWidgetSyrcon.data.network.GetHistoryResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface SyrconAPI {
    /**
     * The raw Response is returned, so a non-2xx status arrives as a value that callers must
     * check.
     */
    @GET("/v2/ffa-kunde/guthaben")
    suspend fun getBalance(
        @Header("X-Authorization") token: String,
        @Query("qrcode") qrCode: String,
        @Query("geb") birthDate: String,
        @Query("plz") zipCode: String
    ): Response<GetBalanceResponse>

    @GET("/v2/ffa-kunde/transaktionen")
    suspend fun getTransactions(
        @Header("X-Authorization") token: String,
        @Query("qrcode") qrCode: String,
        @Query("geb") birthDate: String,
        @Query("plz") zipCode: String
    ): Response<GetHistoryResponse>
}
