/*
 * Submits user feedback through the Retrofit API on the provider's IO context and turns the HTTP
 * response into a DomainResult via executeSafe.
 */
package de.galsator.endionsone.foundation.onecoreapprating.repositories

import de.galsator.endionsone.foundation.onecoreapprating.network.AppRatingAPI
import de.galsator.endionsone.foundation.onecoreapprating.network.UserFeedbackBody
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import kotlinx.coroutines.withContext

internal class AppRatingRepositoryImpl(
    private val apiClient: AppRatingAPI,
    private val coroutineContextProvider: CoroutineContextProvider
) : AppRatingRepository {

    override suspend fun submitUserFeedback(feedback: UserFeedbackBody): DomainResult<Unit> =
        withContext(coroutineContextProvider.io()) {
            // executeSafe takes the Response and yields the DomainResult<Unit> this method
            // returns.
            executeSafe {
                apiClient.submitUserFeedback(feedback)
            }
        }
}
