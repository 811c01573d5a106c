/*
 * Domain-side counterpart of the login endpoints, which returns each outcome wrapped in
 * DomainResult instead of a raw HTTP Response.
 */
package de.galsator.endiosone.foundation.user.internal.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.token.JWSToken
import de.galsator.endiosone.foundation.user.domain.model.CredentialResponse
import de.galsator.endiosone.foundation.user.domain.model.GenerateRecoveryCodeResponse
import de.galsator.endiosone.foundation.user.domain.model.ResetPasswordResponse
import de.galsator.endiosone.foundation.user.domain.model.UserCredentials
import de.galsator.endiosone.foundation.user.model.OneUser

interface LoginRepository {
    /**
     * Credentials arrive as a list, and an implementation must turn them into the RequestBody that
     * the enroll and login endpoints expect.
     */
    suspend fun enroll(credentials: List<UserCredentials>): DomainResult<CredentialResponse>
    suspend fun login(credentials: List<UserCredentials>): DomainResult<CredentialResponse>
    suspend fun confirmEmail(url: String): DomainResult<Unit>
    suspend fun generateRecoveryCode(email: String): DomainResult<GenerateRecoveryCodeResponse>
    /**
     * The argument order is password, then recovery code, which is the reverse of the endpoint
     * where the code comes first.
     */
    suspend fun resetPassword(password: String, recoveryCode: String): DomainResult<ResetPasswordResponse>
    suspend fun logout(): DomainResult<JWSToken>
    suspend fun getUserData(): DomainResult<OneUser>
    suspend fun updateUserData(user: OneUser): DomainResult<OneUser>
}
