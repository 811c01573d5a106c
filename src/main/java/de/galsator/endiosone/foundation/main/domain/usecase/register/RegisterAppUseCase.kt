/*
 * Registers this device with the backend. DeviceInformation supplies the registration data and the
 * bundle identifier, and the repository makes the call. A returned token is saved before the
 * unchanged result goes back to the caller.
 */
package de.galsator.endiosone.foundation.main.domain.usecase.register

import de.galsator.endiosone.foundation.device.DeviceInformation
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.main.domain.repository.BackendRepository
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.token.JWSToken
import de.galsator.endiosone.foundation.user.domain.usecase.SaveJwsTokenUseCase

internal class RegisterAppUseCase(
    private val saveJwsTokenUseCase: SaveJwsTokenUseCase,
    private val backendRepository: BackendRepository,
    private val deviceInformation: DeviceInformation,
    private val logger: OneLogger
) {

    private val tag = "RegisterAppUseCase"

    /**
     * The result is returned as it is, whether or not it succeeded. Only a Success with non-null
     * data leads to saving the token, so an error leaves any earlier stored token untouched.
     */
    internal suspend fun execute(): DomainResult<JWSToken> {
        val info = deviceInformation.generateRegistrationInfo()
        val bundleIdentifier = deviceInformation.getBundleIdentifier()
        val result = backendRepository.registerApp(bundleIdentifier, info)
        logger.d(tag, "Registered device on backend result: $result")
        if (result is DomainResult.Success) {
            result.data?.let { jwsToken ->
                saveJwsTokenUseCase.execute(jwsToken)
            }
        }
        return result
    }
}
