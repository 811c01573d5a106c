/*
 * Implements AnylineRepository by sending scan reports through AnylineApi and loading help
 * sections through AnylineContentHubApi. Both network calls run on the provider's IO dispatcher
 * inside executeSafe, which returns a DomainResult. Help requests also pass through
 * cacheDataSource via firstInCache, with the network fetch given as the block.
 */
package de.galsator.oneWidgetAnyline.data.network.repository

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.one.contenthublibrary.help.HelpResponse
import de.galsator.oneWidgetAnyline.data.network.api.AnylineApi
import de.galsator.oneWidgetAnyline.data.network.api.AnylineContentHubApi
import de.galsator.oneWidgetAnyline.data.network.request.toRequestBody
import de.galsator.oneWidgetAnyline.data.network.request.toRequest
import de.galsator.oneWidgetAnyline.data.network.response.AnylineReportResponse
import de.galsator.oneWidgetAnyline.data.network.response.mapToModel
import de.galsator.oneWidgetAnyline.domain.models.AnylineReportModel
import de.galsator.oneWidgetAnyline.domain.repository.network.AnylineRepository
import de.galsator.oneWidgetAnylineShared.domain.models.GetHelpModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpSectionModel
import kotlinx.coroutines.withContext

class AnylineRepositoryImpl(
    private val cacheDataSource: CacheDataSource,
    private val contextProvider: CoroutineContextProvider,
    internal val client: AnylineApi,
    internal val contentHubClient: AnylineContentHubApi
) :
    AnylineRepository {

    /**
     * The model is converted to a request body before the context switch, so only the network call
     * runs on the IO dispatcher. The raw AnylineReportResponse is returned without mapping.
     */
    override suspend fun sendAnylineReport(
        model: AnylineReportModel
    ): DomainResult<AnylineReportResponse> = model
        .toRequestBody()
        .let { request ->
            withContext(contextProvider.io()) {
                executeSafe { client.sendAnylineReport(request) }
            }
        }

    /**
     * The cache key joins a fixed prefix with widgetId, so widgetId 7 gives anyline_erp_help_7,
     * and the entry type is given as HelpResponse.
     */
    override suspend fun getHelp(getHelpModel: GetHelpModel): DomainResult<List<HelpSectionModel>> =
        cacheDataSource.firstInCache(
            // cached per widget
            cacheParamsDefault(
                "anyline_erp_help_" + getHelpModel.widgetId,
                HelpResponse::class
            )
        ) {
            withContext(contextProvider.io()) {
                // mapToModel turns the HelpResponse into the list of HelpSectionModel this method
                // returns.
                executeSafe(HelpResponse::mapToModel) {
                    contentHubClient.getHelp(getHelpModel.toRequest())
                }
            }
        }
}
