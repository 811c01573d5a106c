/*
 * Fetches widget messages through MessagesAPI on the I/O coroutine context and returns them as a
 * DomainResult produced by executeSafe. The mock flag passes unchanged to the API client.
 */
package de.galsator.endiosone.oneWidgetMessages.data.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetMessages.data.network.api.MessagesAPI
import de.galsator.endiosone.oneWidgetMessages.data.network.model.MessagesResponse
import de.galsator.endiosone.oneWidgetMessages.domain.repository.MessagesRepository
import kotlinx.coroutines.withContext

class MessagesRepositoryImpl(
    private val client:MessagesAPI,
    private val coroutineContextProvider: CoroutineContextProvider
): MessagesRepository {
    override suspend fun getData(mock:Boolean): DomainResult<MessagesResponse> =
        withContext(coroutineContextProvider.io()) {
            // The client call runs inside executeSafe, so callers get its outcome as a
            // DomainResult rather than directly.
            executeSafe { client.getData(mock) }
        }
}
