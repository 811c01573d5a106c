/*
 * Plugs the contracts screen into the shared info-list fragment by supplying a named Koin
 * InfoListViewModel, built with the session's widgetId, and a nav bar title taken from config.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.contracts

import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info.InfoListViewFragment
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info.InfoListViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class ContractsOverviewFragment: InfoListViewFragment() {

    override val viewModel: InfoListViewModel get() {
        return getViewModel<InfoListViewModel>(named(ContractsOverviewViewModel.koinNamedQualifierValue)) {
            parametersOf(sessionViewModel.widgetId)
        }
    }

    override val navBarTitle: String get() {
        // Uses an empty title when no config values are loaded.
        return sessionViewModel.cssConfigValues?.contractOverviewConfigsValues?.navbar ?: ""
    }
}
