/*
 * Runs each API call on the IO context given by the provider and passes the Retrofit response
 * through executeSafe, so callers get a DomainResult instead of a raw Response.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.context.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetCssProfile.data.repository.SwitchContextRepository

import kotlinx.coroutines.withContext

import retrofit2.http.QueryMap

class SwitchContextRepositoryImpl(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val client: SwitchContextAPI
) :
    SwitchContextRepository {

    /**
     * The query map is passed to the client unchanged, where it joins the endpoint's fixed query
     * string.
     */
    override suspend fun getSwitchContextList(@QueryMap query:Map<String,String>): DomainResult<ContextResponse> {
        return withContext(coroutineContextProvider.io()) {
            executeSafe {
                client.getContextsList(query)
            }
        }
    }

    override suspend fun switchContext(@QueryMap query:Map<String,String>,context: AccountContext): DomainResult<ContextResponse> {
        return withContext(coroutineContextProvider.io()) {
            executeSafe {
                // The bare context is wrapped in ContextRequest so the body carries it under
                // activeContext.
                client.switchContext(query,ContextRequest(context))
            }
        }
    }
}
