/*
 * Requests a password recovery code for an email address by delegating straight to the login
 * repository. execute and generateRecoveryCode make the same call, so either entry point returns
 * the repository's result unchanged.
 */
package de.galsator.endiosone.foundation.user.domain.usecase.resetpassword

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.user.domain.model.GenerateRecoveryCodeResponse
import de.galsator.endiosone.foundation.user.internal.domain.repository.LoginRepository

class GenerateRecoveryCodeUseCase(private val backendRepository: LoginRepository) {
  suspend fun execute(email: String): DomainResult<GenerateRecoveryCodeResponse> =
    generateRecoveryCode(email)

  suspend fun generateRecoveryCode(email: String): DomainResult<GenerateRecoveryCodeResponse> =
    backendRepository.generateRecoveryCode(email)
}
