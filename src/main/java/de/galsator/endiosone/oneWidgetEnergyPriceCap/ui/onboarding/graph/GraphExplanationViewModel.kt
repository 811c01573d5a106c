/*
 * Decides which onboarding screen follows the graph explanation, based on the current selection,
 * and publishes that choice as a navigation event for the fragment to observe. It also exposes the
 * widget's config values, built lazily from the tile data found for the widget id.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.onboarding.graph

import android.app.Application

import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.configs.EpcConfigValues
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.provider.SelectionProvider

internal class GraphExplanationViewModel(
    app: Application,
    tileDataContainer: TileDataContainer,
    widgetId: Long,
    private val logger: OneLogger,
    private val selectionProvider: SelectionProvider,
) : StatefulViewModel<Void>(app) {

    /**
     * Null when no tile data exists for widgetId. It is evaluated only on first access.
     */
    val cssConfigValues by lazy {
        val tileData = tileDataContainer.findTileData(widgetId)
        tileData?.let { EpcConfigValues(it) }
    }

    fun goToNextFragment() {
        val showManualEntryFragment = selectionProvider.showSubsidizedConsumptionManualEntryScreen
        // True only when the selected meter, its price-cap overview and its available flag are all
        // present and true. A null anywhere in that chain gives false.
        val hasData = selectionProvider.selectedMeterFirstObis?.priceCapOverview?.available == true

        logger.d(this::class.java.simpleName, "showManualEntryFragment: $showManualEntryFragment")
        logger.d(this::class.java.simpleName, "hasData: $hasData")

        // Cases are checked in order, so the manual-entry flag wins even when data exists. With
        // the flag false and hasData true, the result is the savings explanation. With the flag
        // false and no meter selected, hasData is false and the result is the no-data screen.
        localViewEvents.value = when {
            showManualEntryFragment -> {
                ViewEvent.NavigateTo(GraphExplanationFragmentDirections.toSubsidizedConsumptionLimitManualEntry())
            }

            !showManualEntryFragment && hasData -> {
                ViewEvent.NavigateTo(GraphExplanationFragmentDirections.toSavingsExplanation())
            }

            else -> {
                ViewEvent.NavigateTo(GraphExplanationFragmentDirections.toNoData())
            }
        }

        // Logs the event just set, which shows which branch was taken.
        logger.d(this::class.java.simpleName, "localViewEvents.value: ${localViewEvents.value}")
    }
}
