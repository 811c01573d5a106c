/*
 * Shows the meter-number screen for a CSS meter. The fragment wires the manual button first, then
 * waits for each successful view-model state to fill in the meter number. Depending on the meter
 * type, it then shows either an editable OBIS data list or, when scanning is allowed, a scan
 * button. Headline, description, nav title and button labels come from the widget's meterNumber
 * config. Button taps disable the tapped button and hand navigation to the view model.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.meternumber

import android.os.Bundle
import android.view.View

import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeter
import de.galsator.oneWidgetCssMeter.data.network.response.editableObisDataList
import de.galsator.oneWidgetCssMeter.databinding.FragmentCssMeterNumberBinding
import de.galsator.oneWidgetCssMeter.ui.config.page.meternumber.MeterNumber
import de.galsator.oneWidgetCssMeter.ui.screens.BaseFragment
import de.galsator.oneWidgetCssMeter.ui.screens.meternumber.adapter.ObisDataAdapter

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MeterNumberFragment : BaseFragment<CssMeter>() {

    override val layoutId: Int? = R.layout.fragment_css_meter_number
    private val binding by viewBinding(FragmentCssMeterNumberBinding::bind)
    /**
     * The view model is created by Koin with this widget's widgetId as its parameter.
     */
    override val viewModel: MeterNumberViewModel by viewModel { parametersOf(widgetId) }

    /**
     * Resolved lazily, on first use. If widgetConfigValues is null, every config-driven text below
     * falls back to null, or to an empty nav title.
     */
    private val meterNumberConfigValues: MeterNumber? by lazy { widgetConfigValues?.meterNumber }

    private val styles: OneStyles by inject()

    override val navBarTitle: String
        get() = meterNumberConfigValues?.meterNoNav ?: ""

    override val showMenu: Boolean
        get() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setManualButton()

        // Only Success states change the UI. Loading or error states leave the current content as
        // it is.
        collectFlowLifeCycleAware(viewModel.state) { state ->
            if (state is StatefulViewModel.VmState.Success) {
                val selectedMeter = state.data
                binding.fragmentCssMeterNumberText.setText(selectedMeter.meterNumber)
                // DAY_AND_NIGHT and PHOTOVOLTAIC meters get the OBIS list and no scan button. Any
                // other type gets a scan button only when the shared view model allows scanning,
                // with the manual button restyled first.
                when (selectedMeter.type) {
                    "DAY_AND_NIGHT", "PHOTOVOLTAIC" ->
                        showObisList(selectedMeter)
                    else ->
                        if (sharedViewModel.userIsAllowedToScan) {
                            binding.fragmentCssMeterNumberManual.setButtonStyle(2)
                            setScanButton()
                        }
                }
                // Config is looked up per meter type. With no match, the title and description are
                // left unchanged.
                meterNumberConfigValues?.getMeterNumberConfig(selectedMeter.type)?.let {
                    setTextFields(it)
                }
            }
        }

        binding.fragmentCssMeterNumberContextSwitch.setupContextSwitch()
    }

    private fun setManualButton() = binding.fragmentCssMeterNumberManual.apply {
        text = meterNumberConfigValues?.meterNoButtonManually
        setOnClickListener {
            // Disabling before navigating stops a double tap from triggering navigation twice. The
            // button is not re-enabled in this fragment.
            isEnabled = false
            viewModel.goToManualEntering()
        }
    }

    private fun setScanButton() = binding.fragmentCssMeterNumberScan.apply {
        text = meterNumberConfigValues?.meterNoButtonScan
        setOnClickListener {
            isEnabled = false
            viewModel.goToScan()
        }
        visible()
    }

    private fun showObisList(selectedMeter: CssMeter) = binding.fragmentCssMeterNumberRecyclerView.apply {
        styles.view.groupBackgroundStyle.applyTo(this)
        // A null list sets no adapter, so the list stays empty.
        selectedMeter.editableObisDataList?.let {
            adapter = ObisDataAdapter(it)
        }
    }

    private fun setTextFields(config: MeterNumber.MeterNumberConfig) = binding.apply {
        fragmentCssMeterNumberTitle.setText(config.headline)
        fragmentCssMeterNumberDescription.apply {
            setTextColorForAppBackground()
            // Hide the description when it is missing or blank
            config.description?.takeIf { it.isNotBlank() }?.let {
                setText(it)
                visible()
            } ?: gone()
        }
    }
}
