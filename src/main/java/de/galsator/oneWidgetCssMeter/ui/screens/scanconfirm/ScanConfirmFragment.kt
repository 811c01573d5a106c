/*
 * Shows a scanned meter reading for the user to confirm, using texts from the widget configuration
 * and a view model created for the current widget id. Once the view model's state succeeds, the
 * reading fills an editable input. Each edit re-enables or disables the confirm button and stores
 * a report holding the edited number. Pressing back always records a failed scan attempt first.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.scanconfirm

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.databinding.FragmentCssMeterScanConfirmBinding
import de.galsator.oneWidgetCssMeter.ui.config.page.scan.ScanConfirm
import de.galsator.oneWidgetCssMeter.ui.screens.BaseFragment
import de.galsator.oneWidgetCssMeter.ui.screens.manualentering.models.MeterNumberInput
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ScanConfirmFragment : BaseFragment<MeterNumberInput>() {

    override val layoutId = R.layout.fragment_css_meter_scan_confirm

    private val binding by viewBinding(FragmentCssMeterScanConfirmBinding::bind)

    override val viewModel by viewModel<ScanConfirmViewModel>{ parametersOf(widgetId) }

    /**
     * Lazy and nullable, so every text that reads it stays null when the widget configuration has
     * no scan-confirm section.
     */
    private val scanConfirmConfigValues: ScanConfirm? by lazy {
        widgetConfigValues?.scanConfirm
    }

    /**
     * Falls back to an empty title when no config value exists.
     */
    override val navBarTitle: String
        get() = scanConfirmConfigValues?.scanConfirmNav ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Add callback for when back button is pressed
        val callback = object : OnBackPressedCallback(true) {
            // If the shared view model still allows scanning, the user returns to the scanner;
            // otherwise they are sent to manual entry.
            override fun handleOnBackPressed() {
                viewModel.scanAttemptFailed()
                if (sharedViewModel.userIsAllowedToScan) {
                    findNavController().popBackStack()
                } else {
                    viewModel.goToManualEntering()
                }
            }
        }
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Bind values
            fragmentCssMeterScanConfirmTitle.text = scanConfirmConfigValues?.scanConfirmHeadline
            fragmentCssMeterScanConfirmDescription.text = scanConfirmConfigValues?.scanConfirmDescription
            fragmentCssMeterScanConfirmButton.text = scanConfirmConfigValues?.scanConfirmButton

            // Fill the meter number input with the state from the view model
            collectFlowLifeCycleAware(viewModel.state) {
                // Other states leave the input unchanged.
                if (it is StatefulViewModel.VmState.Success) {
                    fragmentCssMeterScanConfirmMeterNumberInput.set(it.data, false) { meterNumber ->
                        // Store the edited meter value as report
                        fragmentCssMeterScanConfirmButton.isEnabled = meterNumber != null
                        // The report is the loaded data copied with only newMeterNumber replaced.
                        viewModel.addReport(it.data.copy(value = meterNumber))
                        viewModel.onEditMeterValue(it.data.value, meterNumber)
                    }
                }
            }

            // Confirm scan
            fragmentCssMeterScanConfirmButton.setOnClickListener {
                viewModel.goToConfirm()
            }
        }

    }

}
