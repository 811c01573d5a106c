/*
 * Loads and updates the profile through the injected API, logging each call and running the
 * request on the IO context. Both methods pass the mock flag straight to the client and wrap the
 * client's CssProfileModel in a DomainResult via executeSafe, with no mapping step.
 */
package de.galsator.endiosone.oneWidgetCssProfile.data.repository

import android.util.Log
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetCssProfile.data.network.api.CssProfileAPI
import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.CssProfileModel
import de.galsator.endiosone.oneWidgetCssProfile.domain.repository.CssProfileRepository
import kotlinx.coroutines.withContext

class CssProfileRepositoryImpl(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val client: CssProfileAPI
) : CssProfileRepository {

    /**
     * The log call comes before the context switch, so it runs on the caller's dispatcher.
     */
    override suspend fun getProfile(mock: Boolean): DomainResult<CssProfileModel> {
        Log.d("CssProfileRepositoryImpl", "getProfile")
        return withContext(coroutineContextProvider.io()) {
            executeSafe({ client.getProfile(mock = mock) })
        }
    }

    /**
     * The body is sent unchanged, and the returned model is whatever the client responds with.
     */
    override suspend fun updateProfile(
        body: CssProfileModel,
        mock: Boolean
    ): DomainResult<CssProfileModel> {
        Log.d("CssProfileRepositoryImpl", "updateProfile")
        return withContext(coroutineContextProvider.io()) {
            executeSafe({
                client.updateProfile(body = body, mock = mock)
            })
        }
    }


}
