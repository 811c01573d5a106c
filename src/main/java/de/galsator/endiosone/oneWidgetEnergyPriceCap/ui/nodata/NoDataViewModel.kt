/*
 * Looks up the widget's tile data by id once, lazily, and wraps it as EpcConfigValues, or yields
 * null when none exists. goToMeterReadingDisclaimer puts the configured screen name into the
 * disclaimer directions and posts them as a view event for the fragment to perform.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.nodata

import android.app.Application
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.configs.EpcConfigValues
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.provider.SelectionProvider

internal class NoDataViewModel(
    app: Application,
    tileDataContainer: TileDataContainer,
    widgetId: Long,
    val selectionProvider: SelectionProvider
) : StatefulViewModel<Nothing>(app) {

    val cssConfigValues by lazy {
        tileDataContainer.findTileData(widgetId)?.let { tileData ->
            EpcConfigValues(tileData)
        }
    }

    fun goToMeterReadingDisclaimer() {
        val navDirections = NoDataFragmentDirections.toMeterReadingDisclaimer(
            cssConfigValues?.meterReadingDisclaimerConfigsValues?.meterReadingScreenNav ?: ""
        )

        localViewEvents.value = ViewEvent.NavigateTo(navDirections)
    }
}
