/*
 * Fetches invoice groups through the Retrofit API, raising an HttpException for any unsuccessful
 * response so callers can map it.
 */
package de.galsator.endiosone.oneWidgetInvoices2.data.repository

import de.galsator.endiosone.oneWidgetInvoices2.data.network.api.Invoices2API
import de.galsator.endiosone.oneWidgetInvoices2.data.network.model.InvoiceGroupData
import de.galsator.endiosone.oneWidgetInvoices2.domain.repository.InvoicesRepository
import retrofit2.HttpException

class InvoicesRepositoryImpl(
    private val invoices2Api: Invoices2API,
) : InvoicesRepository {

    @Throws(HttpException::class)
    override suspend fun getInvoices(
        mock: Boolean,
        mockCase: Int,
    ): List<InvoiceGroupData> {
        val response = invoices2Api.getInvoices(mock, mockCase)
        if (response.isSuccessful) {
            // A successful response with no body, or a body without groups, gives an empty list
            // rather than null.
            return response.body()?.groups ?: emptyList()
        } else {
            throw HttpException(response)
        }
    }
}
