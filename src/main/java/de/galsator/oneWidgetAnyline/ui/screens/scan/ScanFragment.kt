/*
 * Acts as the concrete scan screen built on AnylineScanFragment, which runs the scanner and calls
 * back into these overrides. The scan mode and screen settings come from navigation arguments. The
 * license check and analytics are delegated to the activity-scoped MainAnylineViewModel, and the
 * scanner config asset is chosen per mode. A scan result is stored in the view model, along with a
 * Base64 cutout image for OCR and meter scans. The screen then navigates with
 * ScanningState.RESULT: meter readings go to the results screen, and IDs go to the manual-entering
 * screen.
 */
package de.galsator.oneWidgetAnyline.ui.screens.scan

import androidx.lifecycle.LiveData
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import de.galsator.oneWidgetAnyline.ui.screens.main.MainAnylineViewModel
import de.galsator.oneWidgetAnylineShared.domain.models.OneScanMode
import de.galsator.oneWidgetAnylineShared.extensions.sendAnylineScanEmittedAnalytics
import de.galsator.oneWidgetAnylineShared.ui.extensions.toBase64String
import de.galsator.oneWidgetAnylineShared.ui.extensions.formedResult
import de.galsator.oneWidgetAnylineShared.ui.extensions.getReplacedResult
import de.galsator.oneWidgetAnylineShared.ui.screens.scan.AnylineScanFragment
import de.galsator.oneWidgetAnylineShared.ui.screens.scan.AnylineScanScreenConfigs
import io.anyline.plugin.result.BarcodeResult
import io.anyline2.ScanResult

class ScanFragment : AnylineScanFragment() {
    private val mainViewModel: MainAnylineViewModel by activityViewModel()
    private val args: ScanFragmentArgs by navArgs()

    /**
     * The mode is parsed again on every access, and valueOf throws IllegalArgumentException if the
     * argument string is not an exact OneScanMode constant name.
     */
    override val scanMode: OneScanMode
        get() = OneScanMode.valueOf(args.scanMode)

    override val screenConfigs: AnylineScanScreenConfigs
        get() = args.screenSettings

    override fun isLicenseKeyValidLiveData(): LiveData<Boolean> {
        return mainViewModel.isLicenseKeyValid
    }

    /**
     * The when covers every OneScanMode constant, so adding a mode requires naming its config
     * asset here.
     */
    override val scanConfigFileName: String
        get() = when (scanMode) {
            OneScanMode.SERIAL_NUMBER -> "anyline_serial_number_view_config.json"
            OneScanMode.METER -> "anyline_meter_value_view_config.json"
            OneScanMode.BARCODE -> "anyline_barcode_view_config.json"
        }

    override fun sendAnylineScanEmittedAnalytics() {
        mainViewModel.sendAnylineScanEmittedAnalytics()
    }

    /**
     * A result is handled only if it carries the plugin result that matches the mode; otherwise
     * nothing is stored and no navigation happens. Barcode handling receives only the
     * BarcodeResult, so no cutout image is saved for barcodes.
     */
    override fun onMeterScannerResult(scanMode: OneScanMode, scanResult: ScanResult) {
        when (scanMode) {
            OneScanMode.SERIAL_NUMBER -> scanResult.pluginResult.ocrResult?.let {
                actionOnSerialNumberResult(scanResult)
            }
            OneScanMode.METER -> scanResult.pluginResult.meterResult?.let {
                actionOnAnalogDigitalResult(scanResult)
            }
            OneScanMode.BARCODE -> scanResult.pluginResult.barcodeResult?.let {
                actionOnBarcodeResult(it)
            }
        }
    }

    private fun actionOnAnalogDigitalResult(scanResult: ScanResult) {
        // When no product model is selected, the decimal flag is false.
        val result = scanResult.pluginResult.meterResult.formedResult(
            mainViewModel.getSelectedProductModel()?.isDecimal ?: false,
        )
        val image = scanResult.cutoutImage.toBase64String()
        mainViewModel.onMeterValueChanged(meterValue = result, meterValueImage = image)

        val action = ScanFragmentDirections.scanToResults(
            ScanningState.RESULT,
        )
        findNavController().navigate(action)
    }

    private fun actionOnBarcodeResult(scanResult: BarcodeResult) {
        // Only the first barcode is used. If the list is empty or its value is null, the meter ID
        // stays unchanged, but navigation still happens.
        scanResult.barcodes.firstOrNull()?.value?.let {
            mainViewModel.onMeterIdChanged(it)
        }
        val action = ScanFragmentDirections.scanToManualEntering(
            ScanningState.RESULT,
        )
        findNavController().navigate(action)
    }

    private fun actionOnSerialNumberResult(scanResult: ScanResult) {
        // The raw OCR text passes through getReplacedResult before it is stored as the meter ID.
        val result = scanResult
            .pluginResult
            .ocrResult
            .text
            .getReplacedResult()

        val image = scanResult.cutoutImage.toBase64String()
        mainViewModel.onMeterIdChanged(meterId = result, meterIdImage = image)

        val action = ScanFragmentDirections.scanToManualEntering(
            ScanningState.RESULT,
        )
        findNavController().navigate(action)
    }

    /**
     * Serial-number and barcode modes open manual ID entry, while METER opens the results screen.
     * Both use ScanningState.MANUAL_ENTERING so the destination knows that nothing was scanned.
     */
    override fun onManualButtonClicked() {
        when (scanMode) {
            OneScanMode.SERIAL_NUMBER, OneScanMode.BARCODE -> {
                ScanFragmentDirections.scanToManualEntering(
                    ScanningState.MANUAL_ENTERING,
                )
            }
            else -> {
                ScanFragmentDirections.scanToResults(ScanningState.MANUAL_ENTERING)
            }
        }.also { findNavController().navigate(it) }
    }
}
