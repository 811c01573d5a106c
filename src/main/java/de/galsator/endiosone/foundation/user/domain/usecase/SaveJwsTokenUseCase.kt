/*
 * Saves a JWS token to the token store, then sets the user service's logged-in state.
 */
package de.galsator.endiosone.foundation.user.domain.usecase

import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.token.JWSToken
import de.galsator.endiosone.foundation.network.token.JWSTokenStore
import de.galsator.endiosone.foundation.user.OneUserService

class SaveJwsTokenUseCase(
    private val userService: OneUserService,
    private val jwsStore: JWSTokenStore,
    private val logger: OneLogger
) {
    private val tag = "SaveJwsTokenUseCase"

    fun execute(newJwsToken: JWSToken) {
        jwsStore.storeToken(token = newJwsToken)
        logger.d(tag, "Saved jwsToken to local store")
        // The state comes from the token itself, so a token with loggedIn false marks the user as
        // logged out.
        userService.setLoggedIn(newJwsToken.loggedIn)
    }
}
