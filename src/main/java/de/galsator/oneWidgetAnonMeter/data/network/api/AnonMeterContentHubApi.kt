/*
 * Fetches help content by POSTing the query string and widget id as the body to graphql, relative
 * to the base URL.
 */
package de.galsator.oneWidgetAnonMeter.data.network.api

import de.galsator.one.contenthublibrary.help.HelpResponse
import de.galsator.oneWidgetAnonMeter.data.network.request.AnonMeterHelpRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AnonMeterContentHubApi {
  @POST("graphql")
  suspend fun getHelp(
    @Body query: AnonMeterHelpRequest
  ): Response<HelpResponse>
}
