/*
 * Base for widget view models that look up the tile data for widgetId once, wrap it in
 * AnonMeterConfigValues and derive the mock flag from it.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens

import android.app.Application
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnonMeter.ui.config.AnonMeterConfigValues

abstract class BaseViewModel<T>(
    application: Application,
    val widgetId: Long,
    private val tileDataContainer: TileDataContainer
) : StatefulViewModel<T>(application) {

    val widgetConfigValues: AnonMeterConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let { AnonMeterConfigValues(it) }
    }

    /**
     * False when no tile data was found.
     */
    val isMockEnabled: Boolean
        get() = widgetConfigValues?.mock ?: false

}
