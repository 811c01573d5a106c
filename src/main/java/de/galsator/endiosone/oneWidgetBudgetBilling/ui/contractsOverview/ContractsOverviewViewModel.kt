/*
 * Backs the contracts overview screen for a single widget. It turns the widget's stored tile data
 * into budget billing configuration, exposes the toolbar title from that configuration, and sends
 * a navigation event to the contract group summary. The configuration is read on first access and
 * kept after that.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.contractsOverview

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBudgetBilling.config.BudgetBillingConfigValues
import kotlinx.coroutines.launch

class ContractsOverviewViewModel(
    app: Application,
    internal val widgetId: Long,
    private val tileDataContainer: TileDataContainer
) : StatefulViewModel<ContractsOverviewViewState>(app) {

    /**
     * The lookup runs only once because the property is lazy. If no tile data exists for widgetId,
     * the cached result stays null.
     */
    private val configValues: BudgetBillingConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let { BudgetBillingConfigValues(it) }
    }

    val navBarTitle
        get(): String {
            // This returns an empty string when the configuration, the screen section or the title
            // is missing.
            return configValues?.contractsOverviewScreen?.toolbarTitle.orEmpty()
        }

    fun goToContractGroupSummary() {
        // The send runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            _localViewEvents.send(ViewEvent.NavigateTo(
                    ContractsOverviewFragmentDirections.actionContractsOverviewToContractGroupSummaryFragment()
            ))
        }
    }
}
