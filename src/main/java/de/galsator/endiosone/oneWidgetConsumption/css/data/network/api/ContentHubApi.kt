/*
 * Retrofit endpoint that posts a help query as a GraphQL request body and returns the wrapped
 * HelpResponse.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.data.network.api

import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.help.HelpQuery
import de.galsator.one.contenthublibrary.help.HelpResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ContentHubApi {
    /**
     * This relative path is resolved against the Retrofit base URL.
     */
    @POST("graphql")
    suspend fun getHelp(
        @Body query: HelpQuery,
    ): Response<HelpResponse>
}
