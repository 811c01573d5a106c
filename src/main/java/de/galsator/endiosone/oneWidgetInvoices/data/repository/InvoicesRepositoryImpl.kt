/*
 * Fetches the invoices product on the IO context from CoroutineContextProvider. The API call is
 * wrapped in executeSafe, whose DomainResult<Product> is returned to the caller.
 */
package de.galsator.endiosone.oneWidgetInvoices.data.repository

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetInvoices.data.network.api.InvoicesAPI
import de.galsator.endiosone.oneWidgetInvoices.data.network.model.response.Product
import de.galsator.endiosone.oneWidgetInvoices.domain.repository.InvoicesRepository

import kotlinx.coroutines.withContext

class InvoicesRepositoryImpl(private val client: InvoicesAPI, private val coroutineContextProvider: CoroutineContextProvider): InvoicesRepository {
    /**
     * The mock flag passes straight to the API. Switching to io() keeps the network call off the
     * caller's dispatcher.
     */
    override suspend fun getData(mock: Boolean): DomainResult<Product> = withContext(coroutineContextProvider.io()) {
        executeSafe { client.getData(mock) }
    }
}
