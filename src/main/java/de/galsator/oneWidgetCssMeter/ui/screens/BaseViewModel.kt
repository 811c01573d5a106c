/*
 * Base for stateful view models bound to one widget id, exposing that widget's stored tile data as
 * config values.
 */
package de.galsator.oneWidgetCssMeter.ui.screens

import android.app.Application
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetCssMeter.ui.config.CssMeterConfigValues

abstract class BaseViewModel<T>(
    application: Application,
    val widgetId: Long,
    private val tileDataContainer: TileDataContainer,
) : StatefulViewModel<T>(application) {

    /**
     * Resolved once on first access; stays null when no tile data exists for widgetId.
     */
    val widgetConfigValues: CssMeterConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let { tileData ->
            CssMeterConfigValues(tileData)
        }
    }
}
