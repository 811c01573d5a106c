/*
 * Scan screen built on the shared AnylineScanFragment. It takes the scan mode and screen texts
 * from its navigation arguments, and it supplies the license check and the Anyline config file for
 * that mode. It then turns each scan result into a view model update followed by navigation. A
 * serial number read goes to the manual entering screen, and a meter value goes to the results
 * screen, both with ScanningState.RESULT. The manual button follows the same routes with
 * MANUAL_ENTERING instead.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.scan

import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import de.galsator.oneWidgetAnylineDigital.ui.screens.main.MainAnylineDigitalViewModel
import de.galsator.oneWidgetAnylineShared.domain.models.OneScanMode
import de.galsator.oneWidgetAnylineShared.extensions.sendAnylineScanEmittedAnalytics
import de.galsator.oneWidgetAnylineShared.ui.extensions.getReplacedResult
import de.galsator.oneWidgetAnylineShared.ui.extensions.formedResult
import de.galsator.oneWidgetAnylineShared.ui.extensions.toBase64String
import de.galsator.oneWidgetAnylineShared.ui.screens.scan.AnylineScanFragment
import de.galsator.oneWidgetAnylineShared.ui.screens.scan.AnylineScanScreenConfigs

import io.anyline2.ScanResult

import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Fragment handles reading of meter and meter ID values via Anyline SDK
 * */
class ScanFragment : AnylineScanFragment() {

    override val scanMode: OneScanMode
        get() = args.scanMode
    override val screenConfigs: AnylineScanScreenConfigs
        get() = args.screenConfigs

    /**
     * Read lazily from the navigation arguments, so scanMode and screenConfigs depend on the
     * fragment having been opened through navigation.
     */
    private val args: ScanFragmentArgs by navArgs()
    /**
     * Scoped to the activity through Koin, so the IDs and values stored here stay visible to other
     * fragments of the same activity after this screen navigates away.
     */
    private val mainViewModel: MainAnylineDigitalViewModel by activityViewModel()

    override fun isLicenseKeyValidLiveData(): LiveData<Boolean> = mainViewModel.isLicenseKeyValid

    /**
     * Modes other than SERIAL_NUMBER and METER get an empty name here.
     */
    override val scanConfigFileName
        get() = when (scanMode) {
            OneScanMode.SERIAL_NUMBER -> "anyline_serial_number_view_config.json"
            OneScanMode.METER -> "anyline_meter_value_view_config.json"
            else -> ""
        }

    override fun sendAnylineScanEmittedAnalytics() {
        mainViewModel.sendAnylineScanEmittedAnalytics()
    }

    /**
     * Switches on the scanMode parameter, not the property. If the needed plugin result is null,
     * nothing is stored and no navigation happens.
     */
    override fun onMeterScannerResult(scanMode: OneScanMode, scanResult: ScanResult) {
        when (scanMode) {
            OneScanMode.SERIAL_NUMBER -> {
                // The OCR text is cleaned by getReplacedResult, and the cutout image is sent as
                // Base64. The view model is updated before navigating, so the next screen finds
                // the value already set.
                scanResult
                    .pluginResult
                    .ocrResult
                    ?.let { ocrResult ->
                        mainViewModel.onMeterIdChanged(
                            ocrResult.text.getReplacedResult(),
                            scanResult.cutoutImage.toBase64String()
                        )

                        // navigate to manual entering screen with the scanned Id
                        findNavController()
                            .navigate(
                                ScanFragmentDirections.scanToManualEntering(
                                    ScanningState.RESULT
                                )
                            )
                    }
            }
            // The meter reading is formatted as decimal only when isDecimal is exactly true. A
            // missing product or a null flag counts as false.
            OneScanMode.METER -> {
                scanResult
                    .pluginResult
                    .meterResult
                    ?.let { meterResult ->
                        mainViewModel.onMeterValueChanged(
                            meterResult.formedResult(
                                mainViewModel.selectedProductModel?.isDecimal == true
                            ),

                            scanResult.cutoutImage.toBase64String()
                        )

                        // navigate to results screen with the scanned Value
                        findNavController()
                            .navigate(ScanFragmentDirections.scanToResults(ScanningState.RESULT))
                    }
            }
            else -> return
        }
    }

    /**
     * Other modes ignore the click.
     */
    override fun onManualButtonClicked() {
        when (scanMode) {
            OneScanMode.SERIAL_NUMBER -> findNavController().navigate(
                ScanFragmentDirections.scanToManualEntering(ScanningState.MANUAL_ENTERING)
            )
            OneScanMode.METER -> findNavController().navigate(
                ScanFragmentDirections.scanToResults(ScanningState.MANUAL_ENTERING)
            )
            else -> return
        }
    }
}
