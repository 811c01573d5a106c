/*
 * Posts a help query to the content hub's graphql endpoint, resolved relative to the base URL.
 */
package de.galsator.oneWidgetAnyline.data.network.api

import de.galsator.one.contenthublibrary.help.HelpResponse
import de.galsator.oneWidgetAnyline.data.network.request.HelpRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AnylineContentHubApi {
    @POST("graphql")
    suspend fun getHelp(@Body query: HelpRequest): Response<HelpResponse>
}
