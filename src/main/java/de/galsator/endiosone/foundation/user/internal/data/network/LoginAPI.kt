/*
 * Retrofit contract for the login backend, where each suspend call returns the raw Response so
 * callers can check the status code and body themselves. Relative paths resolve against the base
 * URL configured on the Retrofit instance.
 */
package de.galsator.endiosone.foundation.user.internal.data.network

import de.galsator.endiosone.foundation.network.token.JWSToken
import de.galsator.endiosone.foundation.user.domain.model.CredentialResponse
import de.galsator.endiosone.foundation.user.domain.model.GenerateRecoveryCodeResponse
import de.galsator.endiosone.foundation.user.domain.model.ResetPasswordRequestBody
import de.galsator.endiosone.foundation.user.domain.model.ResetPasswordResponse
import de.galsator.endiosone.foundation.user.model.OneUser

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

internal interface LoginAPI {
    @POST("v1/enroll/mobile")
    suspend fun enroll(@Body jsonBody: RequestBody): Response<CredentialResponse>

    @POST("v1/auth")
    suspend fun login(@Body requestBody: RequestBody): Response<CredentialResponse>

    @GET
    suspend fun confirmEmail(@Url confirmUrl: String): Response<Unit>

    /**
     * The email is sent in the query string, not in the request body.
     */
    @POST("v1/forgetPassword")
    suspend fun generateRecoveryCode(@Query("email") email: String): Response<GenerateRecoveryCodeResponse>

    @POST("v1/changePassword")
    suspend fun resetPassword(
        @Query("code") code: String,
        @Body requestBody: ResetPasswordRequestBody
    ): Response<ResetPasswordResponse>

    @POST("v1/logout")
    suspend fun logout(): Response<JWSToken>

    @GET("v1/profile")
    suspend fun getUserData(): Response<OneUser>

    @PATCH("v1/profile")
    suspend fun updateUserData(@Body requestBody: OneUser): Response<OneUser>
}
