/*
 * Builds JSON request bodies for an external login and a three-mode password recovery exchange,
 * then sends each through ExternalLoginAPI. Each method serializes a request object with a new
 * Gson instance and turns it into a RequestBody with the shared media type. It then switches to
 * contextProvider.io() and runs the API call inside executeSafe, so callers receive a
 * DomainResult. The recovery calls share one body type, told apart only by its mode string.
 */
package de.galsator.endiosone.foundation.auth.external.data.repository

import com.google.gson.Gson
import de.galsator.endiosone.foundation.auth.external.data.model.LoadAuthenticationResponse
import de.galsator.endiosone.foundation.auth.external.data.model.PasswordRecoveryAuthenticationBody
import de.galsator.endiosone.foundation.auth.external.data.model.PasswordRecoveryFormField
import de.galsator.endiosone.foundation.auth.external.data.model.SubmitAuthenticationResponse
import de.galsator.endiosone.foundation.auth.external.data.network.ExternalLoginAPI
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.user.domain.model.CredentialResponse
import de.galsator.endiosone.foundation.utils.executeSafe
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ExternalLoginRepositoryImpl(
    private val api: ExternalLoginAPI,
    private val contextProvider: CoroutineContextProvider,
) : ExternalLoginRepository {

    /**
     * Shared by every request body; toRequestBody encodes the JSON string with the UTF-8 charset
     * named here.
     */
    private val mediaType = "application/json; charset=utf-8".toMediaType()

    override suspend fun login(code: String, codeVerifier: String?): DomainResult<CredentialResponse> {
        // Serialization runs on the caller's context before the switch; default Gson omits a null
        // codeVerifier rather than writing null.
        val body = Gson().toJson(ExternalLoginRequest(code, codeVerifier))
            .toRequestBody(mediaType)
        return withContext(contextProvider.io()) {
            executeSafe { api.login(body) }
        }
    }

    override suspend fun loadAuthentication(): DomainResult<LoadAuthenticationResponse> {
        // Only mode is set here, so other properties keep their defaults and null ones are dropped
        // by Gson.
        val body = Gson().toJson(
            PasswordRecoveryAuthenticationBody(
                mode = "LOAD_AUTHENTICATION",
            )
        ).toRequestBody(mediaType)
        return withContext(contextProvider.io()) {
            executeSafe { api.loadAuthentication(body) }
        }
    }

    override suspend fun submitAuthentication(
        formFields: List<PasswordRecoveryFormField>?,
    ): DomainResult<SubmitAuthenticationResponse> {
        val body = Gson().toJson(
            PasswordRecoveryAuthenticationBody(
                mode = "SUBMIT_AUTHENTICATION",
                formFields = formFields,
            )
        ).toRequestBody(mediaType)
        return withContext(contextProvider.io()) {
            executeSafe { api.submitAuthentication(body) }
        }
    }

    override suspend fun recoverPassword(
        newPassword: String,
        shortTermAccessKey: String,
        objectHash: String?,
    ): DomainResult<SubmitAuthenticationResponse> {
        // A null objectHash is left out of the JSON, while the access key and new password are
        // always sent.
        val body = Gson().toJson(
            PasswordRecoveryAuthenticationBody(
                mode = "RECOVER_PASSWORD",
                objectHash = objectHash,
                newPassword = newPassword,
                shortTermAccessKey = shortTermAccessKey,
            )
        ).toRequestBody(mediaType)
        return withContext(contextProvider.io()) {
            executeSafe { api.recoverPassword(body) }
        }
    }
}
