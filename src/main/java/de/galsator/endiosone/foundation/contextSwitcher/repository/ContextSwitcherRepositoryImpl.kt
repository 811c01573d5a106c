/*
 * Implements the context repository by running the API calls on the IO context supplied by the
 * injected provider. Each API call is wrapped by executeSafe, which turns it into a DomainResult.
 */
package de.galsator.endiosone.foundation.contextSwitcher.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.contextSwitcher.local.models.ContextSwitchContextLocalModel
import de.galsator.endiosone.foundation.contextSwitcher.network.api.ContextSwitcherApi
import de.galsator.endiosone.foundation.contextSwitcher.network.models.ContextSwitchRemoteBody
import de.galsator.endiosone.foundation.contextSwitcher.network.models.ContextSwitchRemoteModel
import de.galsator.endiosone.foundation.contextSwitcher.toRemoteModel
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import kotlinx.coroutines.withContext

class ContextSwitcherRepositoryImpl(
    private val apiClient: ContextSwitcherApi,
    private val coroutineContextProvider: CoroutineContextProvider,
) : ContextSwitcherRepository {

    override suspend fun getContexts(): DomainResult<ContextSwitchRemoteModel> =
        withContext(coroutineContextProvider.io()) {
            executeSafe { apiClient.getContexts() }
        }

    override suspend fun updateActiveContext(
        newActiveContext: ContextSwitchContextLocalModel,
    ): DomainResult<ContextSwitchRemoteModel> =
        withContext(coroutineContextProvider.io()) {
            executeSafe {
                // The local model is converted with toRemoteModel and wrapped in a
                // ContextSwitchRemoteBody before it is sent, so the API never sees the local type.
                apiClient.updateActiveContext(ContextSwitchRemoteBody(newActiveContext.toRemoteModel()))
            }
        }

}
