/*
 * Declares Retrofit suspend calls to one endpoint. GET fetches the contexts and PATCH sends the
 * newly chosen active context. Both return the raw Response wrapping the same remote model.
 */
package de.galsator.endiosone.foundation.contextSwitcher.network.api

import de.galsator.endiosone.foundation.contextSwitcher.network.models.ContextSwitchRemoteBody
import de.galsator.endiosone.foundation.contextSwitcher.network.models.ContextSwitchRemoteModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface ContextSwitcherApi {
    @GET("/v2/connect?to=erpConnector&process=contextSwitch&version=2")
    suspend fun getContexts(): Response<ContextSwitchRemoteModel>

    @PATCH("/v2/connect?to=erpConnector&process=contextSwitch&version=2")
    suspend fun updateActiveContext(@Body body: ContextSwitchRemoteBody): Response<ContextSwitchRemoteModel>
}
