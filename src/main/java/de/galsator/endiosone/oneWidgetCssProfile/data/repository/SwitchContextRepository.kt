/*
 * Declares the contract for listing account contexts and switching to one, each returning a
 * ContextResponse wrapped in a DomainResult.
 */
package de.galsator.endiosone.oneWidgetCssProfile.data.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetCssProfile.ui.context.repository.AccountContext
import de.galsator.endiosone.oneWidgetCssProfile.ui.context.repository.ContextResponse
import retrofit2.http.QueryMap

interface SwitchContextRepository {

    suspend fun getSwitchContextList(@QueryMap map: Map<String, String>): DomainResult<ContextResponse>

    /**
     * Takes a query map like the list call does, plus the chosen context.
     */
    suspend fun switchContext(
        @QueryMap map: Map<String, String>,
        context: AccountContext
    ): DomainResult<ContextResponse>
}
