/*
 * Fetches invoice groups, passing the mock flag and case through; failed requests surface as
 * HttpException.
 */
package de.galsator.endiosone.oneWidgetInvoices2.domain.repository

import de.galsator.endiosone.oneWidgetInvoices2.data.network.model.InvoiceGroupData
import retrofit2.HttpException

interface InvoicesRepository {
    @Throws(HttpException::class)
    suspend fun getInvoices(
        mock: Boolean,
        mockCase: Int,
    ): List<InvoiceGroupData>
}
