/*
 * Fetches the push messages already sent and runs the API call on the IO context. The outcome
 * comes back through executeSafe as a DomainResult.
 */
package de.galsator.endiosone.oneWidgetPushHistory.data.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetPushHistory.data.network.PushHistoryAPI
import de.galsator.endiosone.oneWidgetPushHistory.domain.model.PushHistoryMessage
import de.galsator.endiosone.oneWidgetPushHistory.domain.repository.PushHistoryRepository
import kotlinx.coroutines.withContext

class PushHistoryRepositoryImpl(private val contextProvider: CoroutineContextProvider,
                               val client: PushHistoryAPI,
) : PushHistoryRepository {

    /**
     * withContext moves the request onto the provider's IO context, so the caller's dispatcher
     * does not run the network call.
     */
    override suspend fun getSentPushMessages(): DomainResult<List<PushHistoryMessage>> = withContext(contextProvider.io()) {
        executeSafe { client.getSentPushMessages() }
    }

}
