/*
 * Gets the user model by giving firstInCache a cache key for OneUser and a backend fetch.
 * firstInCache then decides what is returned.
 */
package de.galsator.endiosone.foundation.user.domain.usecase.getuserdata

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.user.internal.domain.repository.LoginRepository
import de.galsator.endiosone.foundation.user.model.OneUser
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.cache.firstInCache

class GetUserDataUseCaseImpl(
    private val backendRepository: LoginRepository,
    private val cacheDataSource: CacheDataSource
) : GetUserDataUseCase {
    override suspend operator fun invoke(): DomainResult<OneUser> = getUserData()

    /**
     * The key must stay stable, because entries cached under an earlier key would no longer be
     * found.
     */
    suspend fun getUserData(): DomainResult<OneUser> = cacheDataSource.firstInCache(
        cacheParams = cacheParamsDefault("key_user_model", OneUser::class)
    ) {
        // This block is handed to firstInCache, not called here, so the backend request runs only
        // when firstInCache invokes it.
        backendRepository.getUserData()
    }
}
