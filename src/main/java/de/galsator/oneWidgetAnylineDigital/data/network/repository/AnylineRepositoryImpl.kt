/*
 * Sends report models to one API and loads help sections from a content hub API, running both
 * network calls on the IO context and wrapping them in executeSafe so callers get a DomainResult.
 * Help loading goes through firstInCache with a per-widget key, so results are tied to the widget
 * that asked for them.
 */
package de.galsator.oneWidgetAnylineDigital.data.network.repository

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.one.contenthublibrary.help.HelpResponse
import de.galsator.oneWidgetAnylineDigital.data.network.api.AnylineApi
import de.galsator.oneWidgetAnylineDigital.data.network.api.AnylineContentHubApi
import de.galsator.oneWidgetAnylineDigital.data.network.request.toRequest
import de.galsator.oneWidgetAnylineDigital.data.network.request.toRequestBody
import de.galsator.oneWidgetAnylineDigital.data.network.response.AnylineReportResponse
import de.galsator.oneWidgetAnylineDigital.data.network.response.mapToModel
import de.galsator.oneWidgetAnylineDigital.domain.models.AnylineReportModel
import de.galsator.oneWidgetAnylineDigital.domain.repository.network.AnylineRepository
import de.galsator.oneWidgetAnylineShared.domain.models.GetHelpModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpSectionModel
import kotlinx.coroutines.withContext

class AnylineRepositoryImpl(
    private val cacheDataSource: CacheDataSource,
    private val contextProvider: CoroutineContextProvider,
    private val client: AnylineApi,
    private val contentHubClient: AnylineContentHubApi,
) : AnylineRepository {
    override suspend fun sendAnylineReport(model: AnylineReportModel): DomainResult<AnylineReportResponse> {
        // The request body is built on the caller's context, outside the safe call
        val request = model.toRequestBody()
        // The switch to the IO context keeps the blocking network call off the caller's
        // dispatcher.
        return withContext(contextProvider.io()) {
            executeSafe {
                client.sendAnylineReport(request)
            }
        }
    }

    /**
     * Separate widgets never share a cache entry because the key embeds the widget id; for
     * example, widgetId 7 gives "anyline_erp_help_7".
     */
    override suspend fun getHelp(getHelpModel: GetHelpModel): DomainResult<List<HelpSectionModel>> =
        cacheDataSource.firstInCache(
            cacheParams =
            cacheParamsDefault(
                "anyline_erp_help_${getHelpModel.widgetId}",
                HelpResponse::class,
            ),
        ) {
            // The fetch block runs inside firstInCache and makes the only network call this method
            // contains.
            withContext(contextProvider.io()) {
                // mapToModel is handed to executeSafe as the converter, so the API's response
                // reaches callers as a list of HelpSectionModel rather than the raw response.
                executeSafe(HelpResponse::mapToModel) {
                    contentHubClient.getHelp(getHelpModel.toRequest())
                }
            }
        }
}
