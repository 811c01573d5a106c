/*
 * Logs the user in through the repository and, on success, spreads the token model across several
 * stores: the ERP flag, the JWS token (saved through SaveJwsTokenUseCase, which also sets the
 * logged-in state), a cache entry for that token, and the user id. All side effects run inside
 * also, so the caller always gets the repository result unchanged, whatever was stored.
 */
package de.galsator.endiosone.foundation.user.domain.usecase.login

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.token.ErpTokenStore
import de.galsator.endiosone.foundation.network.token.JWSToken
import de.galsator.endiosone.foundation.user.OneUserService
import de.galsator.endiosone.foundation.user.domain.model.CredentialResponse
import de.galsator.endiosone.foundation.user.domain.model.UserCredentials
import de.galsator.endiosone.foundation.user.domain.usecase.SaveJwsTokenUseCase
import de.galsator.endiosone.foundation.user.internal.domain.repository.LoginRepository

/**
 * Gets a new jwsToken and the userId and saves both
 */
class LoginUseCase(
    private val backendRepository: LoginRepository,
    private val saveJwsTokenUseCase: SaveJwsTokenUseCase,
    private val erpTokenStore: ErpTokenStore,
    private val userService: OneUserService,
    private val logger: OneLogger,
    private val cacheDataSource: CacheDataSource,
) {
    private val tag = "LoginUseCase"

    suspend fun execute(credentials: List<UserCredentials>): DomainResult<CredentialResponse> {
        return backendRepository.login(credentials).also { result ->
            // A successful result carries the token, so only its outcome is logged
            logger.d(tag, "Login - new token result: ${if (result is DomainResult.Success) "success" else result}")
            if (result is DomainResult.Success) {
                // A success with null data stores nothing and leaves the login state untouched,
                // yet is still returned as a success.
                result.data?.let { tokenModel ->
                    erpTokenStore.storeToken(token = tokenModel.isErp)
                    JWSToken(token = tokenModel.token, loggedIn = true).apply {
                        saveJwsTokenUseCase.execute(newJwsToken = this)
                        // The token is also cached with toSaveParams, so it lives in both the
                        // token store and the cache.
                        cacheDataSource.save(
                            saveParams = this.toSaveParams()
                        )
                    }
                    // Set last, after the token has been saved and cached.
                    userService.setUserId(tokenModel.userId)
                }
            }
        }
    }
}
