/*
 * Updates user data through the login repository, logging the result at debug level before
 * returning it unchanged.
 */
package de.galsator.endiosone.foundation.user.domain.usecase.update

import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.user.internal.domain.repository.LoginRepository
import de.galsator.endiosone.foundation.user.model.OneUser

class UpdateUserDataUseCaseImpl(
  val backendRepository: LoginRepository,
  val logger: OneLogger,
) : UpdateUserDataUseCase {

  private val tag = UpdateUserDataUseCaseImpl::class.java.simpleName

  override suspend operator fun invoke(oneUser: OneUser): DomainResult<OneUser> {
    val userResponse = backendRepository.updateUserData(oneUser)
    logger.d(tag, "Update user data - user result: $userResponse")
    return userResponse
  }
}
