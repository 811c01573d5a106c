/*
 * Supplies the push token for this installation through firstInCache under the key tokenFirebase,
 * with getNewFirebaseToken as the lambda for fetching a fresh one. A fresh token is read from
 * Firebase Messaging, stored in PushTokenStore, then passed to UpdateFirebaseTokenUseCase, in that
 * order. Because of this order, the store already holds the token if the update step fails.
 */
package de.galsator.endiosone.foundation.main.domain.usecase.register.firebase

import com.google.firebase.messaging.FirebaseMessaging
import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.device.model.PushToken
import de.galsator.endiosone.foundation.device.model.PushTokenStore
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.cache.firstInCache

internal class GenerateFirebaseTokenUseCase(
    private val cacheDataSource: CacheDataSource,
    private val pushTokenStore: PushTokenStore,
    private val updateFirebaseTokenUseCase: UpdateFirebaseTokenUseCase,

    private val logger: OneLogger
) {

    private val tag = "GenerateFirebaseTokenUseCase"

    internal suspend fun execute(): DomainResult<PushToken> {
        return cacheDataSource.firstInCache(cacheParamsDefault("tokenFirebase", PushToken::class)) {
            getNewFirebaseToken()
        }
    }

    /**
     * Any exception from fetching, storing or forwarding the token is logged and returned as
     * DomainResult.Error. The value returned by the update call is not inspected, so Success only
     * means the token was obtained and stored.
     */
    private suspend fun getNewFirebaseToken(): DomainResult<PushToken> {
        return try {
            val pushToken = PushToken(firebaseInstanceToken())
            pushTokenStore.storeToken(pushToken)
            updateFirebaseTokenUseCase.execute(pushToken)
            DomainResult.Success(pushToken)
        } catch (e: Exception) {
            logger.d(tag, "Firebase-Token exception $e")
            return DomainResult.Error(e)
        }
    }


    /**
     * Suspends until the Firebase token task finishes. A task failure is rethrown by await and
     * caught in getNewFirebaseToken.
     */
    private suspend fun firebaseInstanceToken(): String =
        FirebaseMessaging.getInstance().token.asDeferred().await()
}
