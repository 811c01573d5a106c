/*
 * Reads the config from the repository's cache and always hands some config to the save use case,
 * then returns the cache result to the caller unchanged.
 */
package de.galsator.endiosone.foundation.appconfig.domain.usecase

import de.galsator.endiosone.foundation.appconfig.domain.repository.AppConfigRepository
import de.galsator.endiosone.foundation.model.appconfig.config.MainContainerModel
import de.galsator.endiosone.foundation.network.result.DomainResult

class LoadCachedConfigUseCase(
    private val backendRepository: AppConfigRepository,
    private val saveConfigUseCase: SaveConfigUseCase,
    private val defaultStyleContainer: MainContainerModel
) {
    suspend fun execute(): DomainResult<MainContainerModel> {
        val result = backendRepository.loadConfigFromCache()
        // Any non-success result falls back to the injected default, so the app still gets a
        // config.
        saveConfigUseCase.execute((result as? DomainResult.Success)?.data ?: defaultStyleContainer)
        return result
    }
}
