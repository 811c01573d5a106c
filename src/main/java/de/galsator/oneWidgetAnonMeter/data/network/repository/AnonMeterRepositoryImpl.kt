/*
 * Adapts the anon meter API and content hub API to the repository interface, turning each call
 * into a DomainResult. Every network call is moved to the IO context from contextProvider and
 * wrapped by executeSafe, so callers get a result value instead of handling the raw call. The
 * form, address and report methods hand mock and mockCase straight to the API client. Only help
 * content goes through cacheDataSource, keyed per widget, with the raw HelpResponse mapped to help
 * section models.
 */
package de.galsator.oneWidgetAnonMeter.data.network.repository

import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.foundation.utils.cache.cacheParamsDefault
import de.galsator.endiosone.foundation.utils.cache.firstInCache
import de.galsator.one.contenthublibrary.help.HelpResponse
import de.galsator.oneWidgetAnonMeter.data.mapping.mapToModel
import de.galsator.oneWidgetAnonMeter.data.network.api.AnonMeterApi
import de.galsator.oneWidgetAnonMeter.data.network.api.AnonMeterContentHubApi
import de.galsator.oneWidgetAnonMeter.data.network.request.toRequest
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterAddressesResponse
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterReportResponse
import de.galsator.oneWidgetAnonMeter.domain.models.AnonMeterReportBody
import de.galsator.oneWidgetAnonMeter.domain.models.LoadAuthenticatingBody
import de.galsator.oneWidgetAnonMeter.domain.models.LoadAuthenticatingResponse
import de.galsator.oneWidgetAnonMeter.domain.models.SubmitAuthenticationBody
import de.galsator.oneWidgetAnonMeter.domain.repository.network.AnonMeterRepository
import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model.FormFieldBody
import de.galsator.oneWidgetAnylineShared.domain.models.GetHelpModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpSectionModel
import kotlinx.coroutines.withContext

class AnonMeterRepositoryImpl(
    private val cacheDataSource: CacheDataSource,
    private val contextProvider: CoroutineContextProvider,
    private val client: AnonMeterApi,
    private val contentHubClient: AnonMeterContentHubApi,
) : AnonMeterRepository {
    /**
     * Sends an empty LoadAuthenticatingBody, and a null mockCase is sent as 0, so null and 0
     * select the same mock case.
     */
    override suspend fun getFormData(
        mock: Boolean,
        mockCase: Int?,
    ): DomainResult<LoadAuthenticatingResponse> = withContext(contextProvider.io()) {
        executeSafe {
            client.loadAuthenticationData(LoadAuthenticatingBody(), mock, mockCase ?: 0)
        }
    }

    /**
     * Wraps the given fields in a SubmitAuthenticationBody; as in getFormData, a null mockCase
     * becomes 0.
     */
    override suspend fun submitFormData(
        formFields: List<FormFieldBody>,
        mock: Boolean,
        mockCase: Int?,
    ): DomainResult<AnonMeterAddressesResponse> = withContext(contextProvider.io()) {
        executeSafe {
            client.submitAuthenticationData(SubmitAuthenticationBody(formFields = formFields), mock, mockCase ?: 0)
        }
    }

    /**
     * Here mockCase is non-null, so no default is applied before it reaches the client.
     */
    override suspend fun getAddresses(
        mock: Boolean,
        mockCase: Int,
    ): DomainResult<AnonMeterAddressesResponse> = withContext(contextProvider.io()) {
        executeSafe {
            client.getAddresses(
                mock = mock,
                mockCase = mockCase
            )
        }
    }

    override suspend fun sendAnonMeterReport(
        reportBody: AnonMeterReportBody,
        mock: Boolean,
        mockCase: Int,
    ): DomainResult<AnonMeterReportResponse> = withContext(contextProvider.io()) {
        executeSafe {
            client.sendAnonMeterReport(reportBody, mock, mockCase)
        }
    }

    override suspend fun getHelp(getHelpModel: GetHelpModel): DomainResult<List<HelpSectionModel>> {
        // The key embeds the widget id, so a widgetId of 7 yields "anon_meter_help_7" and each
        // widget's help is kept apart; the params name HelpResponse::class, the type before
        // mapping.
        val cacheParams = cacheParamsDefault("anon_meter_help_${getHelpModel.widgetId}",
            HelpResponse::class)

        return cacheDataSource.firstInCache(cacheParams) {
            // The IO switch sits inside the lambda, so only the fetch handed to firstInCache is
            // moved to contextProvider.io().
            withContext(contextProvider.io()) {
                // The transform maps the HelpResponse to the list of HelpSectionModel that the
                // declared return type requires.
                executeSafe(
                    mapperSuccess = HelpResponse::mapToModel
                ) {
                    contentHubClient.getHelp(getHelpModel.toRequest())
                }
            }
        }
    }
}
