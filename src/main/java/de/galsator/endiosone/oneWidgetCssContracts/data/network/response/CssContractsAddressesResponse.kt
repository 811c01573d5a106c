/*
 * Gson response that wraps the delivery addresses and exposes them through a property that never
 * returns null.
 */
package de.galsator.endiosone.oneWidgetCssContracts.data.network.response

import com.google.gson.annotations.SerializedName

data class CssContractsAddressesResponse(
    @SerializedName("deliveryAddresses")
    private var _addresses: List<Address>?
) {
    /**
     * The setter replaces the raw field, so later reads return the assigned list.
     */
    var addresses: List<Address>
        get() = _addresses ?: emptyList()
        set(value) { _addresses = value }
}
