/*
 * Logs the injected configId, then loads that config from the backend repository. Only a
 * successful result is handed to the save use case. The result goes back to the caller either way,
 * success or not.
 */
package de.galsator.endiosone.foundation.appconfig.domain.usecase

import de.galsator.endiosone.foundation.appconfig.domain.repository.AppConfigRepository
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.model.appconfig.config.MainContainerModel
import de.galsator.endiosone.foundation.network.result.DomainResult

class LoadConfigUseCase(
    private val backendRepository: AppConfigRepository,
    private val saveConfigUseCase: SaveConfigUseCase,
    private val logger: OneLogger,
    private val configId: String
) {
    suspend fun execute(): DomainResult<MainContainerModel> {
        logger.d(LoadConfigUseCase::class.java.simpleName, "load config for configId = $configId")
        val result = backendRepository.loadConfig(configId)
        // A failure leaves the config already in the container untouched.
        if (result is DomainResult.Success) {
            saveConfigUseCase.execute(result.data)
        }
        return result
    }
}
