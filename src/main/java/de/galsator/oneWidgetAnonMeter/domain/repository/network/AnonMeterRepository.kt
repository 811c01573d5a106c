/*
 * Declares the suspending network calls used for anonymous meter reading: loading addresses,
 * loading and submitting a dynamic form, fetching help sections and sending a meter report. Every
 * call returns its response wrapped in a DomainResult. Apart from getHelp, each call also takes a
 * mock flag and a mockCase number, which implementations receive alongside the real arguments.
 */
package de.galsator.oneWidgetAnonMeter.domain.repository.network

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterAddressesResponse
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeterReportResponse
import de.galsator.oneWidgetAnonMeter.domain.models.AnonMeterReportBody
import de.galsator.oneWidgetAnonMeter.domain.models.LoadAuthenticatingResponse
import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model.FormFieldBody
import de.galsator.oneWidgetAnylineShared.domain.models.GetHelpModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpSectionModel

interface AnonMeterRepository {
    suspend fun getAddresses(
        mock: Boolean,
        mockCase: Int,
    ): DomainResult<AnonMeterAddressesResponse>


    /**
     * Here mockCase is nullable, as it also is for submitFormData, unlike the address and report
     * calls.
     */
    suspend fun getFormData(
        mock: Boolean,
        mockCase: Int?,
    ): DomainResult<LoadAuthenticatingResponse>


    suspend fun getHelp(
        getHelpModel: GetHelpModel,
    ): DomainResult<List<HelpSectionModel>>


    suspend fun sendAnonMeterReport(
        reportBody: AnonMeterReportBody,
        mock: Boolean,
        mockCase: Int,
    ): DomainResult<AnonMeterReportResponse>


    /**
     * Submitting the form yields the same address response type that getAddresses returns.
     */
    suspend fun submitFormData(
        formFields: List<FormFieldBody>,
        mock: Boolean,
        mockCase: Int?,
    ): DomainResult<AnonMeterAddressesResponse>

}
