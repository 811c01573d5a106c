/*
 * Declares Retrofit suspend calls for external-user login and password recovery. Each call takes
 * an already encoded RequestBody and returns the raw Response, so callers must check the HTTP
 * status and a possibly null body themselves.
 */
package de.galsator.endiosone.foundation.auth.external.data.network

import de.galsator.endiosone.foundation.auth.external.data.model.LoadAuthenticationResponse
import de.galsator.endiosone.foundation.auth.external.data.model.SubmitAuthenticationResponse
import de.galsator.endiosone.foundation.user.domain.model.CredentialResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * All three recovery calls use this one endpoint, so the URL alone cannot tell them apart; the
 * request body has to say which step is meant.
 */
private const val PASSWORD_RECOVERY_URL = "v2/connect?to=erpConnector&process=passwordRecovery&version=1"

interface ExternalLoginAPI {

    @POST("v1/auth")
    suspend fun login(@Body requestBody: RequestBody): Response<CredentialResponse>


    @POST(PASSWORD_RECOVERY_URL)
    suspend fun loadAuthentication(@Body requestBody: RequestBody): Response<LoadAuthenticationResponse>


    @POST(PASSWORD_RECOVERY_URL)
    suspend fun submitAuthentication(@Body requestBody: RequestBody): Response<SubmitAuthenticationResponse>


    @POST(PASSWORD_RECOVERY_URL)
    suspend fun recoverPassword(@Body requestBody: RequestBody): Response<SubmitAuthenticationResponse>

}
