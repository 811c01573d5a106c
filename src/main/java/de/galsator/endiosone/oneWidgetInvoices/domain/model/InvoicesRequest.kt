/*
 * Loads the invoices product for one widget. The repository and tile storage come from the global
 * Koin container, so Koin must be started before this request is used. On the first call, the
 * widget's stored tile data becomes config values. Each call then asks the repository for data
 * using the config's mock flag.
 */
package de.galsator.endiosone.oneWidgetInvoices.domain.model

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewholder.request.SuspendFunc
import de.galsator.endiosone.oneWidgetInvoices.config.InvoicesConfigValues
import de.galsator.endiosone.oneWidgetInvoices.data.network.model.response.Product
import de.galsator.endiosone.oneWidgetInvoices.domain.repository.InvoicesRepository
import org.koin.core.context.GlobalContext

class InvoicesRequest(
    val widgetId: Long
) : SuspendFunc<Product> {

    private val repository: InvoicesRepository by GlobalContext.get().inject()
    private val tileDataContainer: TileDataContainer by GlobalContext.get().inject()

    private val tileWidgetConfig: InvoicesConfigValues by lazy {
        // On first access this throws IllegalStateException if no tile data is stored for
        // widgetId.
        checkNotNull(tileDataContainer.findTileData(widgetId)?.let { InvoicesConfigValues(it) }) {
            "InvoicesConfigValues are not registered for unknown reason."
        }
    }

    override suspend operator fun invoke(): DomainResult<Product> {
        return repository.getData(tileWidgetConfig.mock)
    }
}
