/*
 * Sends the profile deletion request through ProfileDeletionApi and returns the outcome as the
 * DomainResult that the repository contract requires.
 */
package de.galsator.endionsone.foundation.oneUiProfileDeletion.repository

import de.galsator.endionsone.foundation.oneUiProfileDeletion.network.ProfileDeletionApi
import de.galsator.endionsone.foundation.oneUiProfileDeletion.network.ProfileDeletionServerResponse
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import kotlinx.coroutines.withContext

internal class ProfileDeletionRepositoryImpl(
    private val contextProvider: CoroutineContextProvider,
    private val api: ProfileDeletionApi
) : ProfileDeletionRepository {

    /**
     * withContext runs the request on the io context from the injected provider, then resumes the
     * caller in its own context when the request returns.
     */
    override suspend fun deleteProfile(): DomainResult<ProfileDeletionServerResponse> =
        withContext(contextProvider.io()) {
            // executeSafe takes the Retrofit Response from the lambda and produces the
            // DomainResult that this method returns.
            executeSafe { api.deleteProfile() }
        }
}
