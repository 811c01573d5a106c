/*
 * Retrofit interface of the content hub's offers (contentHubClient): both calls POST the query body
 * (a GraphQL query built from the string templates) to graphql and read the offers container back.
 */
package de.galsator.endiosone.oneWidgetOffers.network

import de.galsator.endiosone.oneWidgetOffers.models.OneWidgetOffersQueryBody
import de.galsator.endiosone.oneWidgetOffers.models.overview.OneWidgetOffersOverviewResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OneWidgetOffersAPI {
    @POST("graphql")
    suspend fun getAllCategories(@Body query: OneWidgetOffersQueryBody): Response<OneWidgetOffersOverviewResponse>

    @POST("graphql")
    suspend fun getAllOffers(@Body query: OneWidgetOffersQueryBody): Response<OneWidgetOffersOverviewResponse>
}
