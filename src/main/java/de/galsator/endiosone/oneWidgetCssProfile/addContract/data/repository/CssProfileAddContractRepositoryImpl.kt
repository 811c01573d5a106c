/*
 * Implements the add-contract repository by running each API call on the IO context of the
 * coroutine context provider and wrapping it in executeSafe, which yields a DomainResult. The
 * fields call is mapped to the form model through toModel, while the submit call keeps its
 * response type unchanged. The repository holds no state between calls, so fetching fields and
 * submitting are independent and can run in any order.
 */
package de.galsator.endiosone.oneWidgetCssProfile.addContract.data.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetCssProfile.addContract.data.network.api.CssProfileAddContractApi
import de.galsator.endiosone.oneWidgetCssProfile.addContract.data.network.model.mapping.toModel
import de.galsator.endiosone.oneWidgetCssProfile.addContract.data.network.model.request.CssProfileAddContractRequest
import de.galsator.endiosone.oneWidgetCssProfile.addContract.data.network.model.response.CssProfileAddContractResponse
import de.galsator.endiosone.oneWidgetCssProfile.addContract.domain.model.CssProfileAddContractModel
import de.galsator.endiosone.oneWidgetCssProfile.addContract.domain.model.CssProfileAddContractResult
import de.galsator.endiosone.oneWidgetCssProfile.addContract.domain.repository.CssProfileAddContractRepository

import kotlinx.coroutines.withContext

class CssProfileAddContractRepositoryImpl(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val client: CssProfileAddContractApi
) : CssProfileAddContractRepository {

    override suspend fun getAddContractFields(
        mock: Boolean, mockCase: Int
    ): DomainResult<CssProfileAddContractModel> =
        withContext(coroutineContextProvider.io()) {
            // The transform turns the network response into the model the DomainResult carries,
            // here the fields with blank keys removed and sorted by order.
            executeSafe(
                mapperSuccess = CssProfileAddContractResponse::toModel
            ) {
                client.getAddContractFields(mock, mockCase)
            }
        }

    override suspend fun addContract(
        body: CssProfileAddContractRequest, mock: Boolean, mockCase: Int
    ): DomainResult<CssProfileAddContractResult> =
        withContext(coroutineContextProvider.io()) {
            // No transform is passed, so the API must already return CssProfileAddContractResult,
            // the type this method promises.
            executeSafe {
                client.addContract(body, mock, mockCase)
            }
        }
}
