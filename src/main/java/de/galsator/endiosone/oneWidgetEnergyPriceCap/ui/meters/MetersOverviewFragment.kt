/*
 * Shows the meter list through a Koin view model resolved by name with the session widget id,
 * titled by the selected tariff.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.meters

import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info.InfoListViewFragment
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info.InfoListViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class MetersOverviewFragment : InfoListViewFragment() {

  override val viewModel: InfoListViewModel
    get() = getViewModel(named(MetersOverviewViewModel.koinNamedQualifierValue)) {
      parametersOf(sessionViewModel.widgetId)
    }

  /**
   * Falls back to an empty title when no contract or tariff is selected.
   */
  override val navBarTitle: String get() = viewModel.selectionProvider.selectedContract?.tariff?.name ?: ""
}
