/*
 * Wraps one widget's stored tile data as config values and turns a user action into a navigation
 * event to the meter-reading disclaimer screen, passing along the configured navigation value.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.months

import android.app.Application

import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.configs.EpcConfigValues
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.provider.SelectionProvider

class MonthsViewModel(
    app: Application,
    tileDataContainer: TileDataContainer,
    widgetId: Long,
    val selectionProvider: SelectionProvider,
) : StatefulViewModel<Nothing?>(app) {

    /**
     * Looked up once, on first access; null when the container holds no tile data for widgetId.
     */
    val cssConfigValues: EpcConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let { tileData -> EpcConfigValues(tileData) }
    }

    fun goToMeterReadingDisclaimer() {
        localViewEvents.value = ViewEvent.NavigateTo(
            MonthsFragmentDirections.toMeterReadingDisclaimer(
                cssConfigValues?.meterReadingDisclaimerConfigsValues?.meterReadingScreenNav ?: ""
            )
        )
    }
}
