/*
 * Fetches the delivery address list from the consumption API and wraps the outcome as a
 * DomainResult. On success, only the address list from the contracts response is passed back to
 * callers.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.data.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.result.asDomainResult
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.api.ConsumptionCssApi
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ConsumptionCssDeliveryAddress
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ContractsByAddressesResponse
import de.galsator.endiosone.oneWidgetConsumption.css.domain.repository.ConsumptionCssRepository

class ConsumptionCssRepositoryImpl(
    private val consumptionCssApi: ConsumptionCssApi
) : ConsumptionCssRepository {
    /**
     * queryMap is passed to the API unchanged, without added parameters or validation.
     */
    override suspend fun getDeliveryAddressList(
        queryMap: Map<String, String>
    ): DomainResult<List<ConsumptionCssDeliveryAddress>> {
        val response = consumptionCssApi.getDeliveryAddressList(
            queryMap
        )

        // asDomainResult decides how the raw response becomes a DomainResult and applies the
        // mapper to produce the success value.
        return response.asDomainResult(::mapToDeliveryAddressList)
    }

    /**
     * No filtering or reordering happens here, so an empty server list stays empty.
     */
    private fun mapToDeliveryAddressList(response: ContractsByAddressesResponse): List<ConsumptionCssDeliveryAddress> {
        return response.deliveryConsumptionCssDeliveryAddresses
    }


}
