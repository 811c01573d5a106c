/*
 * Retrofit endpoints that read and change the active account context through the same connect
 * process, and both return a ContextResponse.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.context.repository

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.QueryMap

interface SwitchContextAPI {
    /**
     * The entries of the query map are added to the fixed query parameters in this path.
     */
    @GET("/v2/connect?to=erpConnector&process=contextSwitch&version=2")
    suspend fun getContextsList(@QueryMap query:Map<String,String>): Response<ContextResponse>

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's path, while the
     * GET path resolves from the host root.
     */
    @PATCH("v2/connect?to=erpConnector&process=contextSwitch&version=2")
    suspend fun switchContext(@QueryMap query:Map<String,String>,@Body activeContext: ContextRequest): Response<ContextResponse>
}
