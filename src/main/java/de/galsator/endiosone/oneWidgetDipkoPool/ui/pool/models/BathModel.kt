/*
 * Holds one bath's data. isChecked is a var, so it can change in place, and it is part of equals
 * and hashCode.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.pool.models

data class BathModel(
    val id: Int,
    val name: String,
    val maxItemsPerPurchase: Int,
    val preSalesDayLimit: Int,
    val street: String?,
    val postalCode: String?,
    val city: String?,
    var isChecked : Boolean
) {
    /**
     * Only null counts as absent, so empty strings are treated as present.
     */
    fun isAddressEmpty(): Boolean {
        return street == null &&
                postalCode == null &&
                city == null
    }
}
