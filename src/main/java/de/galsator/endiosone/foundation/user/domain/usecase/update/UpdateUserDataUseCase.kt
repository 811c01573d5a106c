/*
 * Contract for updating user data; callers invoke it as a function with the user to save.
 */
package de.galsator.endiosone.foundation.user.domain.usecase.update

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.user.model.OneUser

interface UpdateUserDataUseCase {
  suspend operator fun invoke(oneUser: OneUser): DomainResult<OneUser>
}
