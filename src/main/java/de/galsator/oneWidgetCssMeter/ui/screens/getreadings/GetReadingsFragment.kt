/*
 * Screen that loads a widget's meter addresses through a view model created by Koin with the
 * widget id as its parameter. It requests them when its view is created and again on every reload.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.getreadings

import android.os.Bundle
import android.view.View

import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeterAddressesResponse
import de.galsator.oneWidgetCssMeter.ui.screens.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GetReadingsFragment : BaseFragment<CssMeterAddressesResponse>() {

    override val layoutId: Int = R.layout.fragment_css_meter_get_readings

    /**
     * Resolved lazily on first access, so widgetId is read then, not when the fragment is
     * constructed.
     */
    override val viewModel: GetReadingsViewModel by viewModel { parametersOf(widgetId) }

    /**
     * Title of the widget's tile, or empty if none is set
     */
    override val navBarTitle: String get() = widgetConfigValues?.tileData?.title ?: ""


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getAddresses()
    }

    override fun reloadData() {
        viewModel.getAddresses()
    }
}
