/*
 * Shows the meters of a contract for selection: the title and description come from the widget's
 * meter configuration, while the list is filled only when the view model emits a success state
 * carrying a Contract. The view model is created per widgetId, and each tap in the list is sent
 * back to it through meterSelected.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.selectmeter

import android.os.Bundle
import android.view.View
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnonMeter.R
import de.galsator.oneWidgetAnonMeter.data.network.response.Contract
import de.galsator.oneWidgetAnonMeter.data.network.response.icon
import de.galsator.oneWidgetAnonMeter.databinding.FragmentAnonMeterSelectMeterBinding
import de.galsator.oneWidgetAnonMeter.ui.config.page.meters.Meters
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseFragment
import de.galsator.oneWidgetAnonMeter.ui.screens.selectmeter.adapter.MeterAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelectMeterFragment : BaseFragment<Contract>() {

    override val layoutId: Int = R.layout.fragment_anon_meter_select_meter

    private val binding by viewBinding(FragmentAnonMeterSelectMeterBinding::bind)
    /**
     * The widgetId is passed as a Koin parameter, so the view model this fragment gets is built
     * for that widget's id.
     */
    override val viewModel by viewModel<SelectMeterViewModel> { parametersOf(widgetId) }

    private val styles: OneStyles by inject()

    /**
     * Read again on every access rather than cached; when no config is present, the title and
     * description texts are set to null.
     */
    private val meterScreenConfigs: Meters?
        get() = widgetConfigValues?.meters

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            with(fragmentAnonMeterSelectMeterTitle) {
                text = meterScreenConfigs?.metersHeadline2
            }

            with(fragmentAnonMeterSelectMeterDescription) {
                setTextColorForAppBackground()
                text = meterScreenConfigs?.metersDescription2
            }

            fragmentAnonMeterSelectMeterContextSwitch.setupContextSwitch()

            // Only a successful state updates the screen
            collectFlowLifeCycleAware(viewModel.state) { state ->
                when (state) {
                    is StatefulViewModel.VmState.Success -> state.data.handleViewModelSuccessState()
                    else -> Unit
                }
            }
        }
    }

    /**
     * Runs on every success emission and builds a new adapter each time, so the list always
     * reflects the latest contract. When tariff or its name is null, the toolbar gets an empty
     * title.
     */
    private fun Contract.handleViewModelSuccessState() {
        setToolbar(tariff?.name.orEmpty())
        with(binding.fragmentAnonMeterSelectMeterRecyclerView) {
            styles.view.groupBackgroundStyle.applyTo(this)
            adapter = MeterAdapter(
                this@handleViewModelSuccessState.meters,
                this@handleViewModelSuccessState.icon,
                { viewModel.meterSelected(it) }
            )
        }
    }

    /**
     * The menu is shown whatever the view model state is.
     */
    override val showMenu: Boolean
        get() = true
}
