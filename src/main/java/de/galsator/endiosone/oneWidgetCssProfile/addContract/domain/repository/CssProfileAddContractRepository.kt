/*
 * Declares two suspend calls for adding a contract: one fetches the form fields and the other
 * submits a request, and both wrap their results in DomainResult.
 */
package de.galsator.endiosone.oneWidgetCssProfile.addContract.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetCssProfile.addContract.data.network.model.request.CssProfileAddContractRequest
import de.galsator.endiosone.oneWidgetCssProfile.addContract.domain.model.CssProfileAddContractModel
import de.galsator.endiosone.oneWidgetCssProfile.addContract.domain.model.CssProfileAddContractResult

interface CssProfileAddContractRepository {
    /**
     * How mock and mockCase change the result is left to the implementation.
     */
    suspend fun getAddContractFields(mock: Boolean, mockCase: Int): DomainResult<CssProfileAddContractModel>
    suspend fun addContract(body: CssProfileAddContractRequest, mock: Boolean, mockCase: Int): DomainResult<CssProfileAddContractResult>
}
