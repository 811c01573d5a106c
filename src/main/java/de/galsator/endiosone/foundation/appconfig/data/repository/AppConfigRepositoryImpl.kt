/*
 * Loads the app configuration as a MainContainerModel, returning a cached copy when one exists and
 * otherwise fetching it through the API. Both loads use the single cache key config, and that key
 * does not include configId.
 */
package de.galsator.endiosone.foundation.appconfig.data.repository

import de.galsator.endiosone.foundation.appconfig.data.mapping.toDomain
import de.galsator.endiosone.foundation.appconfig.data.network.AppConfigAPI
import de.galsator.endiosone.foundation.appconfig.data.network.model.config.MainContainer
import de.galsator.endiosone.foundation.appconfig.domain.repository.AppConfigRepository
import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.model.appconfig.config.MainContainerModel
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.endiosone.foundation.utils.cache.fromCacheOrEmpty
import de.galsator.endiosone.foundation.utils.executeSafe
import kotlinx.coroutines.withContext

internal class AppConfigRepositoryImpl(
    private val api: AppConfigAPI,
    private val contextProvider: CoroutineContextProvider,
    private val cacheDataSource: CacheDataSource
) : AppConfigRepository {

    // The cached config is used if present; otherwise it is fetched on the IO context and mapped.
    override suspend fun loadConfig(configId: String): DomainResult<MainContainerModel> =
        cacheDataSource.firstInCache(
            cacheParamsDefault(KEY_CONFIG, MainContainerModel::class)
        ) {
            // The API call runs on the IO context from the provider, whatever context the caller
            // uses.
            withContext(contextProvider.io()) {
                // executeSafe runs the request and hands its response to mapToModel; this becomes
                // the result on a cache miss.
                executeSafe(::mapToModel) {
                    api.getConfiguration(configId)
                }
            }
        }

    /**
     * Reads the cache under the same key and never calls the API.
     */
    override suspend fun loadConfigFromCache(): DomainResult<MainContainerModel> =
        cacheDataSource.fromCacheOrEmpty(
            cacheParamsDefault(KEY_CONFIG, MainContainerModel::class)
        )

    companion object {
        // Entries stored under an earlier value of this key would no longer be read.
        private const val KEY_CONFIG = "config"
    }
}

private fun mapToModel(container: MainContainer): MainContainerModel = container.toDomain()
