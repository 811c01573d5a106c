/*
 * Adapts the backend API to the domain repository. Each call runs on the IO context from the
 * context provider and is wrapped in executeSafe, so callers get a DomainResult instead of
 * handling the raw call. Only app registration also goes through the cache data source, keyed as
 * "jws_token".
 */
package de.galsator.endiosone.foundation.main.data.repository

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.device.model.PushToken
import de.galsator.endiosone.foundation.device.model.RegistrationInfo
import de.galsator.endiosone.foundation.main.data.network.BackendAPI
import de.galsator.endiosone.foundation.main.domain.repository.BackendRepository
import de.galsator.endiosone.foundation.model.appconfig.config.ConsentResponseItem
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.token.JWSToken
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import kotlinx.coroutines.withContext

class BackendRepositoryImpl(
    private val api: BackendAPI,
    private val contextProvider: CoroutineContextProvider,
    private val cacheDataSource: CacheDataSource
): BackendRepository {
    override suspend fun registerApp(bundleId: String, registrationInfo: RegistrationInfo): DomainResult<JWSToken> {
        // The network call is passed to firstInCache as a block, with the key and the JWSToken
        // class. Whether the API is contacted therefore depends on that helper, not on this
        // method.
        return cacheDataSource.firstInCache(cacheParamsDefault("jws_token", JWSToken::class)) {
            withContext(contextProvider.io()) {
                executeSafe { api.registerApp(bundleId, registrationInfo) }
            }
        }
    }

    /**
     * This method never writes the returned token under the "jws_token" key that registerApp uses.
     */
    override suspend fun updateFirebaseToken(pushToken: PushToken): DomainResult<JWSToken> = withContext(contextProvider.io()) {
        executeSafe { api.updateFirebaseToken(pushToken) }
    }

    override suspend fun confirmEmail(url: String): DomainResult<Unit> = withContext(contextProvider.io()) {
        executeSafe { api.confirmEmail(url) }
    }

    /**
     * Nothing is cached here, so each call goes to the API again.
     */
    override suspend fun getConsent(): DomainResult<List<ConsentResponseItem>> = withContext(contextProvider.io()) {
        executeSafe { api.getConsent() }
    }

}
