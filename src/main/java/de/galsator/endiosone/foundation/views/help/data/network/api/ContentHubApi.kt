/*
 * Declares the Retrofit endpoint that POSTs a help query as the body to the relative path graphql
 * and returns the raw HTTP response wrapping the parsed help payload.
 */
package de.galsator.endiosone.foundation.views.help.data.network.api

import de.galsator.endiosone.foundation.views.help.data.network.model.query.HelpQuery
import de.galsator.endiosone.foundation.views.help.data.network.model.response.HelpResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface ContentHubApi {

    @POST(value = "graphql")
    suspend fun getHelp(@Body query: HelpQuery): Response<HelpResponse>
}
