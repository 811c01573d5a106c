/*
 * Source of the app configuration: loadConfig prefers the cache and falls back to the backend,
 * loadConfigFromCache only reads the cache.
 */
package de.galsator.endiosone.foundation.appconfig.domain.repository

import de.galsator.endiosone.foundation.model.appconfig.config.MainContainerModel
import de.galsator.endiosone.foundation.network.result.DomainResult

interface AppConfigRepository {
    suspend fun loadConfig(configId: String): DomainResult<MainContainerModel>
    suspend fun loadConfigFromCache(): DomainResult<MainContainerModel>
}
