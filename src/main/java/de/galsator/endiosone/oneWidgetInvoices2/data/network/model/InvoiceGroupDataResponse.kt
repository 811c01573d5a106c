/*
 * Top-level body of the invoices call as Gson parses it; additionalFields stays untyped, and
 * groups holds the invoice groups.
 */
package de.galsator.endiosone.oneWidgetInvoices2.data.network.model

import com.google.gson.annotations.SerializedName

data class InvoiceGroupDataResponse(
        @SerializedName("id")
        val id: String?,
        @SerializedName("objectHash")
        val objectHash: String?,
        @SerializedName("additionalFields")
        val additionalFields: Any?,
        @SerializedName("groups")
        val groups: List<InvoiceGroupData>?
)
