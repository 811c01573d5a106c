/*
 * Gives screen view models lazily built widget parameters and typed config values, both read from
 * the tile data stored for this widget's id and looked up on first access.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens

import android.app.Application
import de.galsator.endiosone.foundation.intent.WidgetParams
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetCssContracts.config.CssContractsConfigValues

abstract class BaseViewModel<T>(
    application: Application,
    val widgetId: Long,
    private val tileDataContainer: TileDataContainer
) : StatefulViewModel<T>(application) {

    val widgetParams: WidgetParams by lazy {
        WidgetParams(widgetId, tileDataContainer.findTileData(widgetId))
    }

    /**
     * Null when no tile data is found; widgetParams is built even then, with the null lookup
     * passed in.
     */
    val widgetConfigValues: CssContractsConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let {
            CssContractsConfigValues(it)
        }
    }
}
