/*
 * Retrofit interface whose three suspending calls all POST a query body to the same graphql path.
 * Each returns the raw Response, so callers must check the HTTP status and the body themselves.
 */
package de.galsator.onewidgetcontent.network

import de.galsator.onewidgetcontent.models.OneWidgetContentQueryBody
import de.galsator.onewidgetcontent.models.categories.OneWidgetContentCategoriesResponse
import de.galsator.onewidgetcontent.models.content.OneWidgetContentItemsResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OneContentAPI {
    @POST("graphql")
    suspend fun getContent(@Body query: OneWidgetContentQueryBody): Response<OneWidgetContentItemsResponse>

    /**
     * This call has the same path, body type and response type as getContent, so only the query
     * body sent tells the two apart.
     */
    @POST("graphql")
    suspend fun getContentItem(@Body query: OneWidgetContentQueryBody): Response<OneWidgetContentItemsResponse>

    @POST("graphql")
    suspend fun getCategories(@Body query: OneWidgetContentQueryBody): Response<OneWidgetContentCategoriesResponse>
}
