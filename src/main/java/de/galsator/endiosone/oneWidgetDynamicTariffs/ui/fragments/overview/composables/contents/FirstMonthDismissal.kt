/*
 * Stateless callback that passes a first-month dismissal straight to the view model.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.PricesViewModel

internal class FirstMonthDismissal(
    private val viewModel: PricesViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.firstMonthDismissed()
    }
}
