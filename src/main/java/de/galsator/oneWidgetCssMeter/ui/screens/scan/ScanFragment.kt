/*
 * Hosts a camera meter scanner: it asks for camera permission, shows the selected meter's number
 * from the view model's state, and adds a ScanView to the layout when the user may scan. When the
 * scanner reports a result, the fragment stops the camera and passes the reading and its cutout
 * image to the view model, which moves on to confirmation. If permission is denied, a rationale
 * dialog leads back out of the screen. If the shared view model forbids scanning, an error view
 * takes the scanner's place.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.scan

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnylineShared.extensions.sendAnylineScanEmittedAnalytics
import de.galsator.oneWidgetAnylineShared.ui.extensions.formedResult
import de.galsator.oneWidgetCssMeter.databinding.FragmentCssMeterScanBinding
import de.galsator.oneWidgetCssMeter.ui.screens.BaseFragment
import de.galsator.oneWidgetCssMeter.ui.viewstates.CssMeterMeterReportState
import io.anyline.plugin.result.MeterResult
import io.anyline2.Event
import io.anyline2.ScanResult
import io.anyline2.view.ScanView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ScanFragment : BaseFragment<CssMeterMeterReportState>() {
    override val navBarTitle: String
        get() = widgetConfigValues?.scan?.scanNav ?: ""
    /**
     * The view model is built with this widget's id, so each widget instance gets its own state.
     */
    override val viewModel: ScanViewModel by viewModel {
        parametersOf(widgetId)
    }
    private val colors: Colors.Common by inject()

    private val binding by viewBinding(FragmentCssMeterScanBinding::bind)

    override val layoutId: Int? = de.galsator.oneWidgetCssMeter.R.layout.fragment_css_meter_scan
    override val showMenu = false

    private var scanView: ScanView? = null
    /**
     * Both dimensions are MATCH_PARENT, so the scan view fills its container frame.
     */
    private val scanLayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT,
    )

    /**
     * A grant builds and starts the scanner; a denial shows a rationale dialog whose callback pops
     * this screen off the back stack.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            if (isGranted) setScanView() else context?.showRationalePermissionDialog {
                findNavController().popBackStack()
            } // Not granted function
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only Success states update the meter number text; loading or error states leave it
        // unchanged.
        collectFlowLifeCycleAware(viewModel.state) { state ->
            if (state is StatefulViewModel.VmState.Success) {
                binding.fragmentCssMeterScanMeterNumber.apply {
                    setTextColorForAppBackground()
                    text = String.format(
                        getString(de.galsator.oneWidgetCssMeter.R.string.css_meter_number_format),
                        state.data.selectedMeter?.meterNumber,
                    )
                }
            }
        }

        initViews(binding)

        // Either branch ends in setScanView: directly when permission is already held, otherwise
        // through the launcher callback once the user grants it.
        if (isPermissionGranted(Manifest.permission.CAMERA)) setScanView() else cameraPermissionLauncher.launch(
            Manifest.permission.CAMERA,
        )

        // The error view is added even after a scan view was requested, because setScanView itself
        // skips creating the scanner when this flag is false.
        if (!sharedViewModel.userIsAllowedToScan) {
            binding.fragmentCssMeterScanScanViewLayout.addScannerErrorView()
        }
    }

    private fun initViews(binding: FragmentCssMeterScanBinding) {
        val scan = widgetConfigValues?.scan
        binding.apply {
            fragmentCssMeterScanTitle.text = scan?.scanHeadline
            fragmentCssMeterScanDescription.apply {
                setTextColorForAppBackground()
                text = scan?.scanDescription
            }
            fragmentCssMeterScanManualButton.apply {
                setTextColor(colors.secondary)
                text = scan?.scanButton
                setOnClickListener {
                    viewModel.goToManualEntering()
                }
            }
        }
    }

    /**
     * The scan stops first, so the camera is released before navigation; the formatted meter value
     * is then converted to a Double for confirmation.
     */
    private val resultListener = Event<ScanResult> { scanResult ->
        stopScan()
        val meterReadingResult: MeterResult? = scanResult.pluginResult.meterResult
        viewModel.apply {
            sendAnylineScanEmittedAnalytics()
            goToScanConfirm(meterReadingResult!!.formedResult(true).toDouble(), scanResult.cutoutImage.bitmap)
        }
    }

    /**
     * The listener is attached to the plugin before startScan, so the first result already reaches
     * resultListener.
     */
    private fun setScanView() {
        if (sharedViewModel.userIsAllowedToScan) {
            scanView = ScanView(requireContext()).apply {
                layoutParams = scanLayoutParams
                init(PLUGIN_CONFIG_FILE)
                scanViewPlugin?.apply {
                    resultReceived = resultListener
                }
            }
            binding.fragmentCssMeterScanScanViewLayout.addView(scanView)
            startScan()
        }
    }

    /**
     * Calling stop before start restarts the scanner from a stopped state even if it was already
     * running.
     */
    private fun startScan() {
        scanView?.apply {
            stop()
            start()
        }
    }

    /**
     * After stopping the scan, the camera is released both directly and through the background
     * release call.
     */
    private fun stopScan() {
        scanView?.apply {
            stop()
            cameraView.releaseCamera()
            cameraView.releaseCameraInBackground()
        }
    }

    override fun onDestroyView() {
        stopScan()
        scanView = null
        super.onDestroyView()
    }

    companion object {
        const val BITMAP_COMPRESSION_QUALITY = 100
        const val PLUGIN_CONFIG_FILE = "anyline_meter_value_view_config.json"
    }
}
