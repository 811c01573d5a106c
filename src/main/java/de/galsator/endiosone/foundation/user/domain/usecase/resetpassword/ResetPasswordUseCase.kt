/*
 * Resets a password using a previously issued recovery code by delegating to the login repository.
 * execute forwards to resetPassword, which passes both arguments in the same order and returns the
 * repository result unchanged.
 */
package de.galsator.endiosone.foundation.user.domain.usecase.resetpassword

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.user.domain.model.ResetPasswordResponse
import de.galsator.endiosone.foundation.user.internal.domain.repository.LoginRepository

class ResetPasswordUseCase(private val backendRepository: LoginRepository) {
  suspend fun execute(
    password: String,
    recoveryCode: String,
  ): DomainResult<ResetPasswordResponse> = resetPassword(password, recoveryCode)

  suspend fun resetPassword(
    password: String,
    recoveryCode: String,
  ): DomainResult<ResetPasswordResponse> = backendRepository.resetPassword(password, recoveryCode)
}
