/*
 * Passes a URL straight to the view model's goToUrl; unlike PricesContentUrlClickListener, it does
 * not reset the tooltip index.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.PricesViewModel

internal class PricesContentGoToUrlListener(
    private val viewModel: PricesViewModel,
) : (String) -> Unit {

    override fun invoke(url: String) {
        viewModel.goToUrl(url)
    }
}
