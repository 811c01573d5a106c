/*
 * Declares the Retrofit calls that read and change budget billing data through a single connector
 * endpoint. Both calls use the same path and send the mock flag and case as query parameters.
 * Reading adds four limits, each paired with a price type, while updating sends the new payment as
 * a request body. Both return the raw Response, so callers must check the HTTP status themselves,
 * because a non-success code does not throw.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.data.network.api

import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server.ServerResponse
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server.ServerUpdatePaymentBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

internal interface BudgetBillingAPI {

    companion object {

        const val URL = "v2/connect?to=erpConnector&process=budgetBilling&version=2"

        const val QUERY_MOCK = "mock"
        const val QUERY_MOCK_CASE = "mockCase"

        const val QUERY_MIN_INCREASE = "minIncreaseDashboard"
        const val QUERY_MIN_INCREASE_PRICE_TYPE = "minIncreaseDashboardPriceType"

        const val QUERY_MAX_INCREASE = "maxIncreaseDashboard"
        const val QUERY_MAX_INCREASE_PRICE_TYPE = "maxIncreaseDashboardPriceType"

        const val QUERY_MIN_DECREASE = "minDecreaseDashboard"
        const val QUERY_MIN_DECREASE_PRICE_TYPE = "minDecreaseDashboardPriceType"

        const val QUERY_MAX_DECREASE = "maxDecreaseDashboard"
        const val QUERY_MAX_DECREASE_PRICE_TYPE = "maxDecreaseDashboardPriceType"
    }

    /**
     * Each Float limit is sent in its text form, so 5f goes out as 5.0.
     */
    @GET(URL)
    suspend fun getBudgetBillingData(
        @Query(QUERY_MOCK) mock: Boolean,
        @Query(QUERY_MOCK_CASE) mockCase: Int,
        @Query(QUERY_MIN_INCREASE) minIncrease: Float,
        @Query(QUERY_MIN_INCREASE_PRICE_TYPE) minIncreasePriceType: String,
        @Query(QUERY_MAX_INCREASE) maxIncrease: Float,
        @Query(QUERY_MAX_INCREASE_PRICE_TYPE) maxIncreasePriceType: String,
        @Query(QUERY_MIN_DECREASE) minDecrease: Float,
        @Query(QUERY_MIN_DECREASE_PRICE_TYPE) minDecreasePriceType: String,
        @Query(QUERY_MAX_DECREASE) maxDecrease: Float,
        @Query(QUERY_MAX_DECREASE_PRICE_TYPE) maxDecreasePriceType: String
    ): Response<ServerResponse>

    @PATCH(URL)
    suspend fun updateBudgetBillingData(
        @Query(QUERY_MOCK) mock: Boolean,
        @Query(QUERY_MOCK_CASE) mockCase: Int,
        @Body body: ServerUpdatePaymentBody
    ): Response<ServerResponse>
}
