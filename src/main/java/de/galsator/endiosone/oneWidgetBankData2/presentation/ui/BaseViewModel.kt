/*
 * Gives bank widget view models their widget id and configuration values that are loaded lazily
 * from stored tile data.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui

import android.app.Application

import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBankData2.presentation.config.BankConfigValues

abstract class BaseViewModel<T>(
    application: Application,
    val widgetId: Long,
    private val tileDataContainer: TileDataContainer,
) : StatefulViewModel<T>(application) {

    /**
     * Looked up once on first access and cached; stays null when the container has no tile data
     * for widgetId.
     */
    val widgetConfigValues: BankConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let {
            BankConfigValues(tileData = it)
        }
    }
}
