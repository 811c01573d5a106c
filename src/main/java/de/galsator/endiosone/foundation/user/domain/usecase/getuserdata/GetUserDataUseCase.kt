/*
 * Contract for fetching the current user's data as a suspending, invocable domain result.
 */
package de.galsator.endiosone.foundation.user.domain.usecase.getuserdata

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.user.model.OneUser

interface GetUserDataUseCase {
    suspend operator fun invoke(): DomainResult<OneUser>
}
