/*
 * Declares the suspending network operations: fetching help sections for a query and sending a
 * meter report, each returning its result wrapped in a DomainResult.
 */
package de.galsator.oneWidgetAnylineDigital.domain.repository.network

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.oneWidgetAnylineDigital.data.network.response.AnylineReportResponse
import de.galsator.oneWidgetAnylineDigital.domain.models.AnylineReportModel
import de.galsator.oneWidgetAnylineShared.domain.models.GetHelpModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpSectionModel

interface AnylineRepository {
    suspend fun getHelp(getHelpModel: GetHelpModel): DomainResult<List<HelpSectionModel>>
    suspend fun sendAnylineReport(model: AnylineReportModel): DomainResult<AnylineReportResponse>
}
