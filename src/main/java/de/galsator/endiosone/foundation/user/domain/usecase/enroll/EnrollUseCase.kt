/*
 * Sends a list of user credentials to the login repository's enroll call and returns its domain
 * result unchanged.
 */
package de.galsator.endiosone.foundation.user.domain.usecase.enroll

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.user.domain.model.CredentialResponse
import de.galsator.endiosone.foundation.user.domain.model.UserCredentials
import de.galsator.endiosone.foundation.user.internal.domain.repository.LoginRepository

class EnrollUseCase(private val backendRepository: LoginRepository) {
    /**
     * execute only delegates to enroll, so both entry points behave the same.
     */
    suspend fun execute(credentials: List<UserCredentials>): DomainResult<CredentialResponse> = enroll(credentials)

    suspend fun enroll(credentials: List<UserCredentials>): DomainResult<CredentialResponse> =
        backendRepository.enroll(credentials = credentials)
}
