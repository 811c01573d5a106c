/*
 * Retrofit interface of the customer's product with its contracts and invoices on the galsator
 * API's ERP connector (galsatorClient); the mock flag asks the connector for sample data.
 */
package de.galsator.endiosone.oneWidgetInvoices.data.network.api

import de.galsator.endiosone.oneWidgetInvoices.data.network.model.response.Product
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface InvoicesAPI {

    @GET("v2/connect?to=erpConnector&process=invoice&version=1")
    suspend fun getData(@Query("mock") mock: Boolean): Response<Product>
}
