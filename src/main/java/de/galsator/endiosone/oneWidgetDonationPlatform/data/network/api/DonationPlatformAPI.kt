/*
 * Retrofit contract for the donation platform, served on the galsator API's connector endpoint
 * (GET v2/connect?to=donationPlatform&version=1) and told apart by the process query parameter.
 * Both calls name the widget whose code stock is asked for.
 */
package de.galsator.endiosone.oneWidgetDonationPlatform.data.network.api

import de.galsator.endiosone.oneWidgetDonationPlatform.data.network.model.DonationCodeResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DonationPlatformAPI {

    @GET("v2/connect?to=donationPlatform&version=1&process=checkCodeAvailability")
    suspend fun checkCodeAvailability(@Query("widgetId") widgetId: Long): Response<DonationCodeResponse>

    @GET("v2/connect?to=donationPlatform&version=1&process=getCode")
    suspend fun getCode(@Query("widgetId") widgetId: Long): Response<DonationCodeResponse>
}
