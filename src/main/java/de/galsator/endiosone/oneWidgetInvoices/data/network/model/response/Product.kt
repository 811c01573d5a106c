/*
 * Invoices product response in which every field has a default.
 */
package de.galsator.endiosone.oneWidgetInvoices.data.network.model.response

import de.galsator.endiosone.foundation.network.result.Emptyable
import de.galsator.one.erpconnector.responses.Address

data class Product(
    val productName: String = "",
    val productType: String = "",
    val deliveryAddresses: List<Address> = listOf(),
) : Emptyable {
    /**
     * A product counts as empty whenever it has no delivery addresses, even if its name and type
     * are set.
     */
    override fun isEmpty(): Boolean =
        this.deliveryAddresses.isEmpty()
}
