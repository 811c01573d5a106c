/*
 * Shows the meters of one contract so the user can pick one. The headline and description come
 * from the widget configuration, while the toolbar title and list are filled each time the view
 * model emits a successful contract. Each tap on a meter is handed back to the view model through
 * meterSelected.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.selectmeter

import android.os.Bundle
import android.view.View
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.data.network.response.Contract
import de.galsator.oneWidgetCssMeter.data.network.response.icon
import de.galsator.oneWidgetCssMeter.databinding.FragmentCssMeterSelectMeterBinding
import de.galsator.oneWidgetCssMeter.ui.config.page.meters.Meters
import de.galsator.oneWidgetCssMeter.ui.screens.BaseFragment
import de.galsator.oneWidgetCssMeter.ui.screens.selectmeter.adapter.MeterAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelectMeterFragment : BaseFragment<Contract>() {

    override val layoutId: Int = R.layout.fragment_css_meter_select_meter

    private val binding by viewBinding(FragmentCssMeterSelectMeterBinding::bind)
    /**
     * The widget id is passed as a Koin parameter, so the view model is constructed with the id of
     * the widget this screen belongs to.
     */
    override val viewModel: SelectMeterViewModel by viewModel { parametersOf(widgetId) }
    private val styles: OneStyles by inject()

    /**
     * Read again on every access; when no configuration values exist it is null, and title and
     * description get null text.
     */
    private val meterScreenConfigs: Meters?
        get() = widgetConfigValues?.meters

    override val showMenu: Boolean
        get() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            fragmentCssMeterSelectMeterTitle.text = meterScreenConfigs?.metersHeadline2

            fragmentCssMeterSelectMeterDescription.apply {
                setTextColorForAppBackground()
                text = meterScreenConfigs?.metersDescription2
            }
            fragmentCssMeterSelectMeterContextSwitch.setupContextSwitch()
        }

        // Only successful states update the screen; other states are ignored.
        collectFlowLifeCycleAware(viewModel.state) {
            when (it) {
                is StatefulViewModel.VmState.Success -> {
                    handleViewModelSuccessState(it.data)
                }
                else -> {}
            }
        }
    }
    private fun handleViewModelSuccessState(contract: Contract) {
        // Falls back to an empty title when the contract has no tariff or the tariff has no name.
        setToolbar(contract.tariff?.name.orEmpty())
        binding.fragmentCssMeterSelectMeterRecyclerView.apply {
            styles.view.groupBackgroundStyle.applyTo(this)
            // A new adapter replaces the old one on every success state, so each emission rebuilds
            // the whole list.
            adapter = MeterAdapter(contract.meters, contract.icon) { meter ->

                viewModel.meterSelected(meter)
            }
        }
    }
}
