/*
 * Sends a push token to the backend. When the backend answers with success and a JWS token, the
 * token is stored through the save use case, and the result is returned unchanged. Koin must be
 * running when the class is constructed, because each delegate calls GlobalContext.get() then and
 * resolves the dependency on first use.
 */
package de.galsator.endiosone.foundation.main.domain.usecase.register.firebase

import de.galsator.endiosone.foundation.device.model.PushToken
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.main.domain.repository.BackendRepository
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.token.JWSToken
import de.galsator.endiosone.foundation.user.domain.usecase.SaveJwsTokenUseCase

import org.koin.core.context.GlobalContext

class UpdateFirebaseTokenUseCase {
    private val logger: OneLogger by GlobalContext.get().inject()
    private val tag = "UpdateFirebaseTokenUseCase"
    private val saveJwsTokenUseCase: SaveJwsTokenUseCase by GlobalContext.get().inject()
    private val backendRepository: BackendRepository by GlobalContext.get().inject()

    suspend fun execute(pushToken: PushToken): DomainResult<JWSToken> =
        backendRepository.updateFirebaseToken(pushToken).also {
            logger.d(tag, "Updated push token on backend result: $it")
            // Failures, and successes without data, are only logged and nothing is saved.
            if (it is DomainResult.Success) {
                it.data?.let { jwsToken ->
                    saveJwsTokenUseCase.execute(jwsToken)
                }
            }
        }
}
