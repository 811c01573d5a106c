/*
 * Posts a GraphQL request body to the content hub's graphql path and returns the help data wrapped
 * in a Retrofit Response.
 */
package de.galsator.endiosone.oneWidgetCssProfile.data.network.api

import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.request.CssProfileHelpRequest
import de.galsator.one.contenthublibrary.help.HelpResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CssProfileContentHubApi {
    @POST("graphql")
    suspend fun getHelp(@Body query: CssProfileHelpRequest): Response<HelpResponse>
}
