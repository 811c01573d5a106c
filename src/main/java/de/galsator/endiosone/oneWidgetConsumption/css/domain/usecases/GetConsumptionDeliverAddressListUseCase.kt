/*
 * Fetches the delivery address list by merging the configured query parameters with optional
 * comparison parameters. It then normalises the repository's result so that an empty success
 * becomes DomainResult.Empty. Any exception, from either the call or the mapping, is returned as a
 * domain error rather than thrown.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.domain.usecases

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.result.asDomainError
import de.galsator.endiosone.oneWidgetConsumption.css.configs.ConsumptionCssConfigValues
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ConsumptionCssDeliveryAddress
import de.galsator.endiosone.oneWidgetConsumption.css.domain.repository.ConsumptionCssRepository
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonModel

class GetConsumptionDeliverAddressListUseCase(
    private val consumptionCssRepository: ConsumptionCssRepository
) {

    suspend fun run(
        cssConfigValues: ConsumptionCssConfigValues,
        comparisonModel: ComparisonModel? = null
    ): DomainResult<List<ConsumptionCssDeliveryAddress>> {

        val items = try {
            // Map plus favours the right side, so a comparison key overrides a config key of the
            // same name; e.g. config {a=1, b=2} plus comparison {a=3} gives {a=3, b=2}.
            val queryMap = cssConfigValues.getDeliveryAddressQueryMap() + (comparisonModel?.queryMap ?: mutableMapOf())
            consumptionCssRepository.getDeliveryAddressList(queryMap)
        } catch (e: Exception) {
            // Returns early so that a failed call never reaches the result mapping below.
            return e.asDomainError()
        }

        return try {
            when (items) {
                is DomainResult.Success -> {
                    // A success with zero addresses is reported as Empty; any non-Success result,
                    // such as an error, passes through unchanged.
                    if (items.data.isEmpty()) DomainResult.Empty(emptyList())
                    else DomainResult.Success(items.data)
                }
                else -> items
            }
        } catch (e: Exception) {
            e.asDomainError()
        }
    }
}
