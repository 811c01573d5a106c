/*
 * Serves CSS meter data through the CssMeterRepository interface by wrapping the two CssMeterApi
 * calls and one content hub call. Each network call runs inside executeSafe on the io() context
 * and comes back as a DomainResult. The help lookup is the only cached path: it goes through
 * cacheDataSource.firstInCache under a key built per widget.
 */
package de.galsator.oneWidgetCssMeter.data.network.repository

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.one.contenthublibrary.help.HelpResponse
import de.galsator.oneWidgetAnylineShared.domain.models.GetHelpModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpSectionModel
import de.galsator.oneWidgetCssMeter.data.mapping.mapToModel
import de.galsator.oneWidgetCssMeter.data.network.api.CssMeterApi
import de.galsator.oneWidgetCssMeter.data.network.api.CssMeterContentHubApi
import de.galsator.oneWidgetCssMeter.data.network.request.toRequest
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeterAddressesResponse
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeterReportResponse
import de.galsator.oneWidgetCssMeter.domain.models.CssMeterReportBody
import de.galsator.oneWidgetCssMeter.domain.repository.network.CssMeterRepository
import kotlinx.coroutines.withContext

class CssMeterRepositoryImpl(
    private val cacheDataSource: CacheDataSource,
    private val contextProvider: CoroutineContextProvider,
    private val client: CssMeterApi,
    private val contentHubClient: CssMeterContentHubApi,
) : CssMeterRepository {

    override suspend fun getAddresses(
        mock: Boolean,
        mockCase: Int,
    ): DomainResult<CssMeterAddressesResponse> {
        // The switch to io() happens here, so callers may start these calls from any dispatcher;
        // mock and mockCase go to the API unchanged.
        return withContext(contextProvider.io()) {
            executeSafe {
                client.getAddresses(
                    mock = mock,
                    mockCase = mockCase,
                )
            }
        }
    }

    override suspend fun sendCssMeterReport(
        reportBody: CssMeterReportBody,
        mock: Boolean,
        mockCase: Int,
    ): DomainResult<CssMeterReportResponse> {
        return withContext(contextProvider.io()) {
            executeSafe {
                client.sendCssMeterReport(
                    request = reportBody,
                    mock = mock,
                    mockCase = mockCase
                )
            }
        }
    }

    override suspend fun getHelp(getHelpModel: GetHelpModel): DomainResult<List<HelpSectionModel>> {
        // Adding widgetId to the key gives each widget its own cache entry, for example widgetId
        // 42 gives "css_meter_help_42". The cache params are typed to HelpResponse, not to the
        // mapped list.
        val params = cacheParamsDefault("css_meter_help_${getHelpModel.widgetId}", HelpResponse::class)

        // The network block is the lambda handed to firstInCache, so the io() switch and the API
        // call sit inside that lambda.
        return cacheDataSource.firstInCache(params) {
            withContext(contextProvider.io()) {
                // mapToModel, passed to executeSafe, turns the HelpResponse into the list of
                // HelpSectionModel that the return type requires.
                executeSafe(HelpResponse::mapToModel) {
                    contentHubClient.getHelp(getHelpModel.toRequest())
                }
            }
        }
    }
}
