/*
 * Implements the contract repository by switching to the IO context from the provider and running
 * the address request there. It hands the Retrofit response to executeSafe together with a mapper
 * that unwraps the address list, and returns the result as a DomainResult.
 */
package de.galsator.endiosone.oneWidgetCssContracts.data.network.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetCssContracts.data.network.api.CssContractsApi
import de.galsator.endiosone.oneWidgetCssContracts.data.network.response.Address
import de.galsator.endiosone.oneWidgetCssContracts.data.network.response.CssContractsAddressesResponse
import de.galsator.endiosone.oneWidgetCssContracts.domain.network.CssContractsRepository

import kotlinx.coroutines.withContext

internal class CssContractsRepositoryImpl(
    private val contextProvider: CoroutineContextProvider,
    internal val client: CssContractsApi
) : CssContractsRepository {
    override suspend fun getAddresses(
        mock: Boolean,
        mockCase: Int
    ): DomainResult<List<Address>> = withContext(contextProvider.io()) {
        // The request is passed as a lambda rather than a value, so executeSafe decides when it
        // runs.
        executeSafe(CssContractsAddressesResponse::mapToListOfModels, { client.getAddresses(mock, mockCase) })
    }
}
