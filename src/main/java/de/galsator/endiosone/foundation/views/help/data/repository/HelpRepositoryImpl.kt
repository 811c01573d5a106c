/*
 * Fetches help content from the content hub API on the IO dispatcher and returns it as a
 * DomainResult, so callers can suspend on it from the main thread.
 */
package de.galsator.endiosone.foundation.views.help.data.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.foundation.views.help.data.network.api.ContentHubApi
import de.galsator.endiosone.foundation.views.help.data.network.model.query.HelpQuery
import de.galsator.endiosone.foundation.views.help.data.network.model.response.HelpResponse
import de.galsator.endiosone.foundation.views.help.domain.repository.HelpRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HelpRepositoryImpl(
    private val api: ContentHubApi
) : HelpRepository {
    override suspend fun getHelp(
        query: HelpQuery
    ): DomainResult<HelpResponse> = withContext(Dispatchers.IO) {
        // The API call runs inside executeSafe, and executeSafe's value is the method's result
        // with no caching or mapping added.
        executeSafe {
            api.getHelp(query)
        }
    }
}
