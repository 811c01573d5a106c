/*
 * Posts a help query to the content hub's graphql endpoint, resolved relative to the base URL,
 * returning the wrapped help response.
 */
package de.galsator.oneWidgetCssMeter.data.network.api

import de.galsator.one.contenthublibrary.help.HelpResponse
import de.galsator.oneWidgetCssMeter.data.network.request.CssMeterHelpRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CssMeterContentHubApi {
    @POST("graphql")
    suspend fun getHelp(@Body query: CssMeterHelpRequest): Response<HelpResponse>
}
