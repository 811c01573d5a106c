/*
 * Retrofit endpoints that read and patch the profile form through one connector path. Both pass
 * the mock flag as a query parameter and return the raw Response.
 */
package de.galsator.endiosone.oneWidgetCssProfile.data.network.api

import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.CssProfileModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

interface CssProfileAPI {

    @GET("v2/connect?to=erpConnector&process=profile&version=2")
    suspend fun getProfile(
        @Query("mock") mock: Boolean,
    ): Response<CssProfileModel>

    /**
     * The patched model is also the response type.
     */
    @PATCH("v2/connect?to=erpConnector&process=profile&version=2")
    suspend fun updateProfile(
        @Body body: CssProfileModel,
        @Query("mock") mock: Boolean,
    ): Response<CssProfileModel>
}
