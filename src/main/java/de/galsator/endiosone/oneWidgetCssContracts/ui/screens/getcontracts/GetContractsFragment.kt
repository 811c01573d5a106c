/*
 * Starts loading contracts for this screen. After the view is created, it asks the shared view
 * model whether the user is logged in, and only then calls getAddresses. The view model then
 * decides where to navigate.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.getcontracts

import android.os.Bundle
import android.view.View

import de.galsator.endiosone.oneWidgetCssContracts.R
import de.galsator.endiosone.oneWidgetCssContracts.data.network.response.CssContractsAddressesResponse
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.BaseFragment
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.main.CssContractsState

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class GetContractsFragment : BaseFragment<CssContractsAddressesResponse>() {

    override val layoutId = R.layout.css_contracts_fragment_get_contracts

    /**
     * The view model is keyed by widgetId, which is passed as a Koin parameter.
     */
    override val viewModel: GetContractsViewModel by viewModel {
        parametersOf(widgetId)
    }

    override val navBarTitle: String get() = widgetConfigValues?.tileData?.title.orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (sharedViewModel.checkUserLoggedIn() == CssContractsState.UserLoggedIn) {
            viewModel.getAddresses()
        }
    }

}
