/*
 * Exposes the price-details configuration for one widget, read from the tile data stored under
 * that widget id, and passes the selection provider through as a public property. It holds no
 * state of its own, so its state type is Void.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.pricedetails

import android.app.Application

import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.configs.EpcConfigValues
import de.galsator.endiosone.oneWidgetEnergyPriceCap.configs.PriceDetailsConfigsValues
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.provider.SelectionProvider

class PriceDetailsViewModel(
    app: Application,
    tileDataContainer: TileDataContainer,
    widgetId: Long,
    val selectionProvider: SelectionProvider
): StatefulViewModel<Void>(app) {

    /**
     * Null when the container has no tile data for widgetId. It is computed on first access and
     * cached after that, so later changes to the container are not picked up.
     */
    val priceDetailsConfigsValues: PriceDetailsConfigsValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let {
            EpcConfigValues(it).priceDetailsConfigsValues
        }
    }
}
