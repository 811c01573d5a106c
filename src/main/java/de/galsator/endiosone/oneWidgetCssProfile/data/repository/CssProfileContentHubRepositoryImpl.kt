/*
 * Fetches help content through the injected content hub API and maps the response to a HelpModel,
 * which is returned wrapped in a DomainResult.
 */
package de.galsator.endiosone.oneWidgetCssProfile.data.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetCssProfile.data.network.api.CssProfileContentHubApi
import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.mapping.mapToModel
import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.request.CssProfileHelpRequest
import de.galsator.endiosone.oneWidgetCssProfile.domain.model.HelpModel
import de.galsator.endiosone.oneWidgetCssProfile.domain.repository.CssProfileContentHubRepository
import de.galsator.one.contenthublibrary.help.HelpResponse
import kotlinx.coroutines.withContext

class CssProfileContentHubRepositoryImpl(
    private val contextProvider: CoroutineContextProvider,
    private val client: CssProfileContentHubApi
) : CssProfileContentHubRepository {


    /**
     * Switches to the provider's IO context so the network call runs there and not on the caller's
     * dispatcher; executeSafe receives both mapToModel and the API call and produces the
     * DomainResult.
     */
    override suspend fun getHelp(request: CssProfileHelpRequest): DomainResult<HelpModel> = withContext(contextProvider.io()) {
        executeSafe(HelpResponse::mapToModel, { client.getHelp(request) })
    }

}
