/*
 * Forwards an alert dismissal to PricesViewModel.priceAlertDismissed, holding only the view model
 * and no tooltip state.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.PricesViewModel

internal class PricesContentDismissAlertAction(
    private val viewModel: PricesViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.priceAlertDismissed()
    }
}
