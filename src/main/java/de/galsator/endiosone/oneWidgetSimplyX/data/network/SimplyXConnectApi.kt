/*
 * Retrofit definition of two calls to one connect endpoint: a login that sends user data and gets
 * back a customer number, then a points query that takes that number. Both calls use the same
 * versioned path. They differ only in HTTP method and in the process query value, which defaults
 * to one of the private constants below.
 */
package de.galsator.endiosone.oneWidgetSimplyX.data.network

import de.galsator.endiosone.oneWidgetSimplyX.data.models.login.SimplyXLoginBody
import de.galsator.endiosone.oneWidgetSimplyX.data.models.login.SimplyXLoginResponse
import de.galsator.endiosone.oneWidgetSimplyX.data.models.points.SimplyXCustomerPointsResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Default process values. Callers normally leave them as they are, so each method selects its own
 * operation on the shared endpoint.
 */
private const val LOYALTY_POINT_LOGIN = "loyaltyPointsLogin"
private const val LOYALTY_POINT_CUSTOMER_DATA = "loyaltyPointsCustomerData"

/**
 * This interface returns Retrofit Response objects, allowing to read the status codes
 * and headers of the server response. The generic type parameter of Response<T> defines
 * the type of the body.
 */
interface SimplyXConnectApi {

    /**
     * Authenticate the user data to get a customer number
     */
    @POST(NetworkConstants.VERSION + "/" + NetworkConstants.CONNECT_ENDPOINT)
    suspend fun loginUser(
        @Body body: SimplyXLoginBody,
        @Query(NetworkConstants.PROCESS_PARAM)
        process: String = LOYALTY_POINT_LOGIN
    ): Response<SimplyXLoginResponse>

    /**
     * Get the user's points for each card
     */
    @GET(NetworkConstants.VERSION + "/" + NetworkConstants.CONNECT_ENDPOINT)
    suspend fun getCustomerPoints(
        @Query(NetworkConstants.CUSTOMER_NUMBER_PARAM)
        customerNumber: String,
        @Query(NetworkConstants.PROCESS_PARAM)
        process: String = LOYALTY_POINT_CUSTOMER_DATA
    ): Response<SimplyXCustomerPointsResponse>
}
