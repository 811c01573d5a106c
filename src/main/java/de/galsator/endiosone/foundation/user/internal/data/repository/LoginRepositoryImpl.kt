/*
 * Carries out the login repository operations by forwarding each one to LoginAPI on the IO context
 * from CoroutineContextProvider. Each API call runs inside executeSafe, whose result is returned
 * as the DomainResult. Login and enroll first turn their credential list into a JSON object and
 * wrap it as a JSON request body. Apart from its two injected dependencies, the class holds no
 * state, so the methods may be called in any order.
 */
package de.galsator.endiosone.foundation.user.internal.data.repository

import com.google.gson.GsonBuilder

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.token.JWSToken
import de.galsator.endiosone.foundation.user.domain.model.CredentialResponse
import de.galsator.endiosone.foundation.user.domain.model.GenerateRecoveryCodeResponse
import de.galsator.endiosone.foundation.user.domain.model.ResetPasswordRequestBody
import de.galsator.endiosone.foundation.user.domain.model.ResetPasswordResponse
import de.galsator.endiosone.foundation.user.domain.model.UserCredentials
import de.galsator.endiosone.foundation.user.internal.data.network.LoginAPI
import de.galsator.endiosone.foundation.user.internal.domain.repository.LoginRepository
import de.galsator.endiosone.foundation.user.model.OneUser
import de.galsator.endiosone.foundation.utils.executeSafe

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import kotlinx.coroutines.withContext

internal class LoginRepositoryImpl(
    private val api: LoginAPI,
    private val contextProvider: CoroutineContextProvider,
) : LoginRepository {

    override suspend fun logout(): DomainResult<JWSToken> =
        withContext(contextProvider.io()) {
            executeSafe { api.logout() }
        }

    override suspend fun generateRecoveryCode(email: String): DomainResult<GenerateRecoveryCodeResponse> =
        withContext(contextProvider.io()) {
            executeSafe { api.generateRecoveryCode(email) }
        }

    override suspend fun resetPassword(password: String, recoveryCode: String): DomainResult<ResetPasswordResponse> {
        // Only the new password goes in the body; the recovery code is passed to the API as a
        // separate argument.
        val requestBody = ResetPasswordRequestBody(password = password)
        return withContext(contextProvider.io()) {
            executeSafe { api.resetPassword(recoveryCode, requestBody) }
        }
    }

    override suspend fun login(credentials: List<UserCredentials>): DomainResult<CredentialResponse> {
        // The credentials are serialized on the caller's context, and only the network call moves
        // to IO.
        val requestBody: RequestBody = listOfUserCredentialsToJson(credentials)
            .createJsonRequestBody()

        return withContext(contextProvider.io()) {
            executeSafe { api.login(requestBody) }
        }
    }

    override suspend fun enroll(credentials: List<UserCredentials>): DomainResult<CredentialResponse> {
        // This builds the same payload as login, so both endpoints receive identical JSON for the
        // same credentials.
        val requestBody: RequestBody = listOfUserCredentialsToJson(credentials)
            .createJsonRequestBody()

        return withContext(contextProvider.io()) {
            executeSafe { api.enroll(requestBody) }
        }
    }

    override suspend fun getUserData(): DomainResult<OneUser> =
        withContext(contextProvider.io()) {
            executeSafe { api.getUserData() }
        }

    override suspend fun updateUserData(user: OneUser): DomainResult<OneUser> =
        withContext(contextProvider.io()) {
            executeSafe { api.updateUserData(user) }
        }

    override suspend fun confirmEmail(url: String): DomainResult<Unit> =
        withContext(contextProvider.io()) {
            executeSafe { api.confirmEmail(url) }
        }

    private fun listOfUserCredentialsToJson(credentials: List<UserCredentials>): String =
        credentials.associate { it.key to it.value }
            .let { payload ->
                GsonBuilder()
                    .disableHtmlEscaping()
                    .create()
                    .toJson(payload)
            }

    /**
     * The charset parameter declares the body as UTF-8.
     */
    private fun String.createJsonRequestBody(): RequestBody =
        this.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}
