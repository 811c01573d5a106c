/*
 * Declares the suspend network operations the meter widget uses: fetching help sections, fetching
 * addresses, and sending a reading report. Each returns a DomainResult around its response. The
 * mock and mockCase arguments pass through to the implementation with every address and report
 * call.
 */
package de.galsator.oneWidgetCssMeter.domain.repository.network

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.oneWidgetAnylineShared.domain.models.GetHelpModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpSectionModel
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeterAddressesResponse
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeterReportResponse
import de.galsator.oneWidgetCssMeter.domain.models.CssMeterReportBody

interface CssMeterRepository {

    suspend fun getHelp(getHelpModel: GetHelpModel): DomainResult<List<HelpSectionModel>>


    suspend fun getAddresses(
        mock: Boolean,
        mockCase: Int
    ): DomainResult<CssMeterAddressesResponse>

    /**
     * Takes a fully built CssMeterReportBody, including every OBIS entry and object hash, and
     * yields the report response.
     */
    suspend fun sendCssMeterReport(
        reportBody: CssMeterReportBody,
        mock: Boolean,
        mockCase: Int
    ): DomainResult<CssMeterReportResponse>
}
