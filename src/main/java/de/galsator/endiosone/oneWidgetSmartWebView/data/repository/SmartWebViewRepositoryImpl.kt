/*
 * Repository that loads the user through SmartWebViewApi and hands back a DomainResult of
 * UserModel. The call runs inside withContext, and executeSafe wraps both the call and the
 * mapping.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.data.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetSmartWebView.data.network.api.SmartWebViewApi
import de.galsator.endiosone.oneWidgetSmartWebView.domain.models.UserModel
import de.galsator.endiosone.oneWidgetSmartWebView.domain.repository.SmartWebViewRepository
import kotlinx.coroutines.withContext

class SmartWebViewRepositoryImpl(
    private val api: SmartWebViewApi,
    private val contextProvider: CoroutineContextProvider
) : SmartWebViewRepository {

    override suspend fun getUser(): DomainResult<UserModel> =
        withContext(contextProvider.io()) {
            // executeSafe receives mapToModel as the mapper and the API call as the block it runs.
            executeSafe(
                ::mapToModel
            ) {
                api.getUser()
            }
        }
}
