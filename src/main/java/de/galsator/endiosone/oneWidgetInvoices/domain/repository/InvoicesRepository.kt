/*
 * Source of the signed-in customer's product (delivery addresses, contracts, invoices);
 * InvoicesRepositoryImpl asks the ERP connector.
 */
package de.galsator.endiosone.oneWidgetInvoices.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetInvoices.data.network.model.response.Product

interface InvoicesRepository {
    suspend fun getData(mock: Boolean): DomainResult<Product>
}
