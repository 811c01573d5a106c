/*
 * Declares the contract for fetching delivery addresses: callers pass a map of request parameters
 * and receive the address list wrapped in a DomainResult.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ConsumptionCssDeliveryAddress
import java.io.IOException

interface ConsumptionCssRepository {
    @Throws(IOException::class)
    suspend fun getDeliveryAddressList(
        queryMap: Map<String, String>
    ): DomainResult<List<ConsumptionCssDeliveryAddress>>
}
