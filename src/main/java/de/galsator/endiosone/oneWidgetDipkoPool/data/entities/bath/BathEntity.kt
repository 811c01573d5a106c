/*
 * Holds a bath as parsed and converts it into the UI BathModel, filling gaps with defaults so the
 * model never receives nulls.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.data.entities.bath

import de.galsator.endiosone.oneWidgetDipkoPool.ui.pool.models.BathModel

class BathEntity(
    private val id: Int,
    private val title: String,
    private val preSalesDayLimit: Int?,
    private val maxItemsPerPurchase: Int,
    private val address: Address? = null,
) {

    /**
     * A null pre-sales day limit becomes 3, and a missing address or missing address part becomes
     * an empty string.
     */
    fun mapToBathModel(): BathModel {
        return BathModel(
            id = id,
            name = title,
            maxItemsPerPurchase = maxItemsPerPurchase,
            preSalesDayLimit = preSalesDayLimit ?: DEFAULT_PRE_SALES_DAY_LIMIT,
            street = address?.street ?: "",
            postalCode = address?.postalCode ?: "",
            city = address?.city ?: "",
            false,
        )
    }

    companion object {
        private const val DEFAULT_PRE_SALES_DAY_LIMIT = 3
    }
}
