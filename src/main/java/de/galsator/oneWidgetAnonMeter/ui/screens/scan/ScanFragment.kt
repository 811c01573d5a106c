/*
 * Runs a camera screen that reads a meter value, falling back to manual entry. On view creation it
 * fills its texts from the widget config and, on successful view-model states, the selected meter
 * number. It then asks for camera permission. A ScanView is built from the plugin config file and
 * started only when permission is granted and the shared view model allows scanning. Each scan
 * result stops and releases the camera, then passes the parsed reading and cutout image to the
 * view model. Users who may not scan get an error view in the scanner container instead.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.scan

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnonMeter.R
import de.galsator.oneWidgetAnonMeter.databinding.FragmentAnonMeterScanBinding
import de.galsator.oneWidgetAnonMeter.ui.extensions.safeNavigate
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseFragment
import de.galsator.oneWidgetAnonMeter.ui.viewstates.AnonMeterMeterReportState
import de.galsator.oneWidgetAnylineShared.extensions.sendAnylineScanEmittedAnalytics
import de.galsator.oneWidgetAnylineShared.ui.extensions.formedResult
import io.anyline2.Event
import io.anyline2.ScanResult
import io.anyline2.view.ScanView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Suppress("TooManyFunctions")
internal class ScanFragment : BaseFragment<AnonMeterMeterReportState>() {

    private val binding by viewBinding(FragmentAnonMeterScanBinding::bind)
    override val layoutId = de.galsator.oneWidgetAnonMeter.R.layout.fragment_anon_meter_scan
    override val viewModel by viewModel<ScanViewModel> { parametersOf(widgetId) }
    override val showMenu = false
    /**
     * Falls back to an empty title when the config or its scan section is missing.
     */
    override val navBarTitle: String get() = widgetConfigValues?.scan?.scanNav ?: ""
    private var scanView: ScanView? = null
    private val colors by inject<Colors.Common>()
    /**
     * One params instance makes every created ScanView fill its container.
     */
    private val scanLayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )
    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is started.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                setScanView()
            } else {
                context?.let { context ->
                    context.showRationalePermissionDialog {
                        // The callback passed to the rationale dialog goes straight to manual
                        // entry, so a denied permission never leaves the user on an empty scanner.
                        safeNavigate(
                            destination = ScanFragmentDirections.scanToManualEntering(
                                null,
                                false
                            )
                        )
                    }
                }
            }
        }

    /**
     * The camera is stopped first so it is released before navigation. Analytics are sent before
     * checkNotNull, so they are recorded even when the result lacks a meter reading and the check
     * throws IllegalStateException.
     */
    private val scanResultEvents = Event<ScanResult> { scanResult: ScanResult ->
        stopScan()
        val meterResult = scanResult.pluginResult.meterResult
        viewModel.sendAnylineScanEmittedAnalytics()
        checkNotNull(meterResult)
        viewModel.goToManualEntering(
            value = meterResult.formedResult(true).toDouble(),
            scannedImage = scanResult.cutoutImage.bitmap
        )
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectFlowLifeCycleAware(viewModel.state) {
            // Loading or error states leave the meter number text unchanged.
            if (it !is StatefulViewModel.VmState.Success) {
                return@collectFlowLifeCycleAware
            }
            with(binding.fragmentAnonMeterScanMeterNumber) {
                setTextColorForAppBackground()
                text = context.getString(
                    R.string.anon_meter_meter_format,
                    widgetConfigValues?.scan?.scanMeterNumberPrefix ?: "",
                    it.data.selectedMeter?.meterNumber ?: ""
                )
            }
        }

        with(binding) { initViews(this) }

        // Skips the permission prompt when the camera is already granted, building the scanner at
        // once.
        if(isPermissionGranted(Manifest.permission.CAMERA)) {
            setScanView()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }

        // setScanView adds nothing in this case, so the container holds only the error view.
        if (!sharedViewModel.userIsAllowedToScan) {
            binding.fragmentAnonMeterScanScanViewLayout.addScannerErrorView()
        }
    }
    private fun initViews(binding: FragmentAnonMeterScanBinding) {
        with(binding) {
            val scan = widgetConfigValues?.scan
            fragmentAnonMeterScanTitle.text = scan?.scanHeadline

            fragmentAnonMeterScanDescription.setTextColorForAppBackground()
            fragmentAnonMeterScanDescription.text = scan?.scanDescription
            fragmentAnonMeterScanManualButton.setTextColor(colors.secondary)
            fragmentAnonMeterScanManualButton.text = scan?.scanButton

            // Called without arguments, unlike the scan path, which supplies a value and a bitmap.
            fragmentAnonMeterScanManualButton.setOnClickListener {
                viewModel.goToManualEntering()
            }
        }
    }

    private fun setScanView() {
        // The same check as in onViewCreated, repeated because this also runs from the permission
        // callback.
        if (sharedViewModel.userIsAllowedToScan) {
            scanView =
                ScanView(requireContext()).apply {
                    layoutParams = scanLayoutParams
                    init(PLUGIN_CONFIG_FILE)
                    // If the view has no plugin, no results are delivered and the screen never
                    // leaves by itself.
                    scanViewPlugin?.resultReceived = scanResultEvents
                }
            scanView?.let {
                binding.fragmentAnonMeterScanScanViewLayout.addView(it)
                startScan()
            }
        }
    }

    private fun startScan() {
        scanView?.run {
            // Stopping before starting means a view that is already running restarts instead of
            // starting twice.
            stop()
            start()
        }
    }

    private fun stopScan() {
        scanView?.run {
            stop()
            // Frees the camera both directly and in the background after stopping.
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
