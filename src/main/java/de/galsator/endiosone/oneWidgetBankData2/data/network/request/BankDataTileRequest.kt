/*
 * Loads the customer model for one widget tile as a suspend call. The repository and tile
 * container come from the global Koin context, and invoke passes the widget's mock settings to the
 * repository.
 */
package de.galsator.endiosone.oneWidgetBankData2.data.network.request

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewholder.request.SuspendFunc
import de.galsator.endiosone.oneWidgetBankData2.domain.models.CustomerModel
import de.galsator.endiosone.oneWidgetBankData2.domain.repository.CustomerRepository
import de.galsator.endiosone.oneWidgetBankData2.presentation.config.BankConfigValues

import org.koin.core.context.GlobalContext

class BankDataTileRequest(
    widgetId: Long
): SuspendFunc<CustomerModel> {
    private val repository by GlobalContext.get().inject<CustomerRepository>()

    private val tileDataContainer by GlobalContext.get().inject<TileDataContainer>()

    /**
     * Null when the container holds no tile data for this widget id; computed once, on first
     * access.
     */
    private val widgetConfigValues by lazy {
        tileDataContainer.findTileData(widgetId)?.let {
            BankConfigValues(it)
        }
    }

    override suspend fun invoke(): DomainResult<CustomerModel> {
        // Without config values the repository is never called, and a bare error result is
        // returned.
        return widgetConfigValues?.let {
            repository.getGroups(
                mock = it.mock,
                mockCase = it.mockCase
            )
        } ?: DomainResult.Error()
    }

}
