/*
 * Builds the error screen's headline, description and image URL from the edit-payment-result
 * config stored in the tile data of this view model's widget id.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.error

import android.app.Application
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBudgetBilling.config.BudgetBillingConfigValues
import de.galsator.endiosone.oneWidgetBudgetBilling.config.EditPaymentResultConfig
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.contractsOverview.ContractsOverviewViewState

class ErrorViewModel(
    app: Application,
    internal val widgetId: Long,
    private val tileDataContainer: TileDataContainer
) : StatefulViewModel<ContractsOverviewViewState>(app) {

    /**
     * Resolved on first access: looks up the tile data for widgetId and yields null when none is
     * stored, so every field derived from it can be null.
     */
    val configValues: EditPaymentResultConfig? by lazy {
        tileDataContainer.findTileData(widgetId)?.let { tileData ->
            BudgetBillingConfigValues(tileData).editPaymentResultScreen
        }
    }

    /**
     * Built once during construction, which forces the lazy lookup above right away. It does not
     * change if the tile data changes later.
     */
    val viewState = ErrorViewState(
            headline = configValues?.errorHeadline,
            description = configValues?.errorDescription,
            image = configValues?.errorImageUrl
    )

}
