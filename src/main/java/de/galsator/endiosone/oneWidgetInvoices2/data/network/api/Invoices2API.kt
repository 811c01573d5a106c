/*
 * Declares one Retrofit GET call that fetches invoice groups, passing the mock flag and mock case
 * as query parameters next to the fixed ones.
 */
package de.galsator.endiosone.oneWidgetInvoices2.data.network.api

import de.galsator.endiosone.oneWidgetInvoices2.data.network.model.InvoiceGroupDataResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface Invoices2API {

    @GET("v2/connect?to=erpConnector&process=invoice&version=2")
    suspend fun getInvoices(@Query("mock") mock :Boolean,@Query("mockCase") mockCase: Int) : Response<InvoiceGroupDataResponse>
}
