/*
 * Retrofit declaration of the single password-change endpoint, which posts the serialized request
 * body.
 */
package de.galsator.endiosone.oneWidgetCssProfile.changePassword.data.network.api

import de.galsator.endiosone.oneWidgetCssProfile.changePassword.data.network.model.request.CssProfileChangePasswordRequest
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.data.network.model.response.CssProfileChangePasswordResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CssProfileChangePasswordApi {

    /**
     * Returning Response rather than the bare body lets the caller check the status before reading
     * the body.
     */
    @POST("v1/changePassword")
    suspend fun changePassword(
        @Body body: CssProfileChangePasswordRequest
    ): Response<CssProfileChangePasswordResponse>
}
