/*
 * Fetches customer data and submits IBAN bank data edits through CustomerDataAPI, returning each
 * outcome as a DomainResult. Both methods switch to the provider's io context and run the API call
 * inside executeSafe; only the fetch passes a mapper to turn its response into a domain model.
 */
package de.galsator.endiosone.oneWidgetBankData2.data.network.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetBankData2.data.mapping.mapToModel
import de.galsator.endiosone.oneWidgetBankData2.data.mapping.mapToRequest
import de.galsator.endiosone.oneWidgetBankData2.data.network.api.CustomerDataAPI
import de.galsator.endiosone.oneWidgetBankData2.data.network.response.BankDataEditResponse
import de.galsator.endiosone.oneWidgetBankData2.data.network.response.CustomerResponse
import de.galsator.endiosone.oneWidgetBankData2.domain.models.BankDataEditModel
import de.galsator.endiosone.oneWidgetBankData2.domain.models.CustomerModel
import de.galsator.endiosone.oneWidgetBankData2.domain.repository.CustomerRepository
import kotlinx.coroutines.withContext

internal class CustomerRepositoryImpl(
    private val client: CustomerDataAPI,
    private val coroutineContextProvider: CoroutineContextProvider
) : CustomerRepository {

    /**
     * The mock flag and mockCase are passed to the client unchanged.
     */
    override suspend fun getGroups(mock: Boolean, mockCase: Int): DomainResult<CustomerModel> =
        withContext(coroutineContextProvider.io()) {
            // mapToModel converts the raw customer response into CustomerModel.
            executeSafe(CustomerResponse::mapToModel) {
                client.getCustomerData(mock, mockCase)
            }
        }

    override suspend fun editIbanBankData(
        mock: Boolean,
        mockCase: Int,
        editModel: BankDataEditModel
    ): DomainResult<BankDataEditResponse> =
        withContext(coroutineContextProvider.io()) {
            // No mapper is given, so the result carries BankDataEditResponse itself, matching the
            // declared return type.
            executeSafe {
                client.editIbanBankData(mock, mockCase, editModel.mapToRequest())
            }
        }
}
