/*
 * Declares the suspending network operations: sending a meter report and fetching help sections
 * for a query, each wrapped in a DomainResult.
 */
package de.galsator.oneWidgetAnyline.domain.repository.network

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.oneWidgetAnyline.data.network.response.AnylineReportResponse
import de.galsator.oneWidgetAnyline.domain.models.AnylineReportModel
import de.galsator.oneWidgetAnylineShared.domain.models.GetHelpModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpSectionModel

interface AnylineRepository {
    /**
     * Callers can check the returned response with isSuccess.
     */
    suspend fun sendAnylineReport(model: AnylineReportModel): DomainResult<AnylineReportResponse>

    suspend fun getHelp(getHelpModel: GetHelpModel): DomainResult<List<HelpSectionModel>>
}
