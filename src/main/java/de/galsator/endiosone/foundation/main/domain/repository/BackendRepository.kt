/*
 * Declares the suspending backend calls for app registration, push-token updates, consent loading
 * and email confirmation, each wrapping its outcome in a DomainResult.
 */
package de.galsator.endiosone.foundation.main.domain.repository

import de.galsator.endiosone.foundation.device.model.PushToken
import de.galsator.endiosone.foundation.device.model.RegistrationInfo
import de.galsator.endiosone.foundation.model.appconfig.config.ConsentResponseItem
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.token.JWSToken

interface BackendRepository {
    /**
     * Both registerApp and updateFirebaseToken yield a JWSToken, which RegisterAppUseCase saves
     * after a successful registration.
     */
    suspend fun registerApp(bundleId: String, registrationInfo: RegistrationInfo): DomainResult<JWSToken>
    suspend fun updateFirebaseToken(pushToken: PushToken): DomainResult<JWSToken>
    suspend fun getConsent(): DomainResult<List<ConsentResponseItem>>

    suspend fun confirmEmail(url: String): DomainResult<Unit>
}
