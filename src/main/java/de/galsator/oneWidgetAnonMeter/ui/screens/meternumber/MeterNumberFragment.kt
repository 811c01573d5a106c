/*
 * Shows the meter number of the selected meter and the actions a user can take for it.
 * onViewCreated sets up the manual-entry button first and then collects the view model's state.
 * Each Success state fills in the number field and shows either an OBIS list or a scan button,
 * depending on the meter type. It then applies that type's headline and description from the
 * widget config. Both buttons pass their clicks to the view model, which handles the navigation.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.meternumber

import android.os.Bundle
import android.view.View
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.oneWidgetAnonMeter.R
import de.galsator.oneWidgetAnonMeter.data.network.response.AnonMeter
import de.galsator.oneWidgetAnonMeter.data.network.response.editableObisDataList
import de.galsator.oneWidgetAnonMeter.databinding.FragmentAnonMeterNumberBinding
import de.galsator.oneWidgetAnonMeter.ui.config.page.meternumber.MeterNumber
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseFragment
import de.galsator.oneWidgetAnonMeter.ui.screens.meternumber.adapter.ObisDataAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MeterNumberFragment : BaseFragment<AnonMeter>() {

    override val layoutId = R.layout.fragment_anon_meter_number
    private val binding by viewBinding(FragmentAnonMeterNumberBinding::bind)
    /**
     * The view model is created with this widget's id as its parameter, so each widget instance
     * gets its own state.
     */
    override val viewModel by viewModel<MeterNumberViewModel> { parametersOf(widgetId) }
    /**
     * This is null when no widget config is present, and every text taken from it then stays unset
     * or empty.
     */
    private val meterNumberConfigValues by lazy { widgetConfigValues?.meterNumber }

    private val styles: OneStyles by inject()

    override val navBarTitle get() = meterNumberConfigValues?.meterNoNav.orEmpty()
    override val showMenu get() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setManualButton()

        // Only Success states change the screen; other states leave the views as they were.
        collectFlowLifeCycleAware(viewModel.state) {
            if (it is StatefulViewModel.VmState.Success) {
                val selectedMeter = it.data
                binding.fragmentAnonMeterNumberText.setText(selectedMeter.meterNumber)
                // Multi-register meters list their OBIS values; other meters may offer scanning
                when (selectedMeter.type) {
                    "DAY_AND_NIGHT", "PHOTOVOLTAIC" -> showObisList(selectedMeter)
                    else -> if (sharedViewModel.userIsAllowedToScan) {
                        with(binding.fragmentAnonMeterNumberManual) {
                            setButtonStyle(2)
                        }
                        setScanButton()
                    }
                }

                // This runs after the list or buttons are set up. A meter type without its own
                // config leaves the title and description untouched.
                meterNumberConfigValues?.getMeterNumberConfig(selectedMeter.type)?.let(::setTextFields)
            }
        }

        with(binding.fragmentAnonMeterNumberContextSwitch) {
            setupContextSwitch()
        }
    }

    private fun setManualButton() = with(binding.fragmentAnonMeterNumberManual) {
        text = meterNumberConfigValues?.meterNoButtonManually
        // Disabling the button on the first tap stops further taps from calling goToManualEntering
        // again while the view model acts.
        setOnClickListener {
            isEnabled = false
            viewModel.goToManualEntering()
        }
    }

    private fun setScanButton() = with(binding.fragmentAnonMeterNumberScan) {
        text = meterNumberConfigValues?.meterNoButtonScan
        setOnClickListener {
            isEnabled = false
            viewModel.goToScan()
        }
        // This is the only path that makes the scan button visible. It is reached for meters other
        // than DAY_AND_NIGHT or PHOTOVOLTAIC, and only when the user may scan.
        visible()
    }

    private fun showObisList(selectedMeter: AnonMeter) = with(binding.fragmentAnonMeterNumberRecyclerView) {
        styles.view.groupBackgroundStyle.applyTo(this)
        // With no editable OBIS list, the RecyclerView is styled but gets no adapter.
        selectedMeter.editableObisDataList?.let { editableList ->
            adapter = ObisDataAdapter(editableList)
        }
    }

    private fun setTextFields(config: MeterNumber.MeterNumberConfig) = with(binding) {
        fragmentAnonMeterNumberTitle.setText(config.headline)
        with(fragmentAnonMeterNumberDescription) {
            setTextColorForAppBackground()
            // The inner let yields null for a null or blank description, which makes the with
            // block null and sends control to the elvis branch that hides the view. For example, "
            // " hides it, while "Read the top row" sets the text and shows it.
            config.description?.takeIf { it.isNotBlank() }?.let {
                setText(it)
                visible()
            }
        } ?: fragmentAnonMeterNumberDescription.gone()
    }
}
