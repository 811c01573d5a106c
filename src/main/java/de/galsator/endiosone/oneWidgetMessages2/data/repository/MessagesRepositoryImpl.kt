/*
 * Implements the messages repository by delegating to the Retrofit API on the IO context from the
 * injected provider. Each call runs inside executeSafe, which turns the Retrofit Response into a
 * DomainResult, so callers never handle Response objects directly.
 */
package de.galsator.endiosone.oneWidgetMessages2.data.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetMessages2.config.MessagesConfigValues
import de.galsator.endiosone.oneWidgetMessages2.data.network.api.MessagesAPI
import de.galsator.endiosone.oneWidgetMessages2.data.network.model.MessagesResponse
import de.galsator.endiosone.oneWidgetMessages2.domain.repository.MessagesRepository

import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

class MessagesRepositoryImpl(
    private val client: MessagesAPI,
    private val coroutineContextProvider: CoroutineContextProvider
) : MessagesRepository {

    /**
     * Only the mock flag and mock case from the config values reach the request.
     */
    override suspend fun getData(
        messagesConfigValues: MessagesConfigValues
    ): DomainResult<MessagesResponse> = withContext(coroutineContextProvider.io()) {
        // The call runs inside the IO context, off the caller's dispatcher.
        executeSafe { client.getData(messagesConfigValues.mock, messagesConfigValues.mockCase) }
    }

    /**
     * Passes the URL to Retrofit unchanged and returns the file body wrapped in a DomainResult.
     */
    override suspend fun getFile(fileURL: String): DomainResult<ResponseBody> =
        withContext(coroutineContextProvider.io()) {
            executeSafe { client.getFile(fileURL) }
        }
}
