/*
 * Retrofit interface of the content hub's events: both calls POST the query body (GraphQL query
 * text plus the recurrence window) to the graphql path of the content hub client, and return the
 * raw Response for executeSafe to check.
 */
package de.galsator.endiosone.oneWidgetEvents.data.network

import de.galsator.endiosone.oneWidgetEvents.domain.models.CategoryContentModel
import de.galsator.endiosone.oneWidgetEvents.domain.models.EventContentModel
import de.galsator.endiosone.oneWidgetEvents.domain.models.EventQueryBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EventsAPI {
    @POST("graphql")
    suspend fun getAllEvents(@Body body: EventQueryBody): Response<EventContentModel>

    @POST("graphql")
    suspend fun getAllCategories(@Body body: EventQueryBody): Response<CategoryContentModel>
}
