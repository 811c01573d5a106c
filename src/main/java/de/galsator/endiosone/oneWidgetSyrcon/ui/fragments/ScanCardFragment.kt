/*
 * Shows a camera scanner that reads QR codes and hands each one to ScanCardViewModel, with a
 * button for manual card entry instead. Camera permission is requested as soon as the fragment is
 * created. The result callback then either starts the camera or leaves the screen, and onResume
 * restarts the camera whenever permission is already held. Detected codes pass from the scanner
 * view's listener through a main-looper Handler to the view model, and success states fill the
 * toolbar, texts and preview background.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.oneWidgetSyrcon.R
import de.galsator.endiosone.oneWidgetSyrcon.databinding.FragmentSyrconScanCardBinding
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.ScanCardState
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.ScanCardViewModel
import de.galsator.endiosone.oneWidgetSyrcon.utils.setToolbar
import de.galsator.endiosone.oneWidgetSyrcon.utils.showGoToAppSettingsSnackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ScanCardFragment : BaseFragment<ScanCardState, ScanCardViewModel>(
    R.layout.fragment_syrcon_scan_card
) {

    private val binding: FragmentSyrconScanCardBinding by viewBinding(FragmentSyrconScanCardBinding::bind)
    /**
     * Bound to the main looper so that scan results reach the view model on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override val analyticsScreenName: String = "Karte per Scan hinzufügen"
    /**
     * Koin builds the view model with this fragment's widgetId as its injection parameter.
     */
    override val viewModel: ScanCardViewModel by viewModel { parametersOf(widgetId) }

    private val logger = UtilsComponent.logger
    private val logTag = this::class.java.simpleName



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asked in onCreate, before any view exists. 1000 is the request code that
        // onRequestPermissionsResult matches, and the camera is started later from that callback
        // or from onResume.
        requestPermissions(arrayOf(Manifest.permission.CAMERA), 1000)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initQRDetector()
        binding.syrconScanCardButtonScanManually.setOnClickListener {
            trackEvent("Erfassung", "Manuell von Scanview", EventType.USER_DECISION)
            viewModel.onAddCardManuallyClicked()
        }
    }

    private fun initQRDetector() {
        // A null result is dropped. A non-null code is posted to the handler rather than passed
        // directly, so onQrCodeDetected runs on the main thread whichever thread calls the
        // listener.
        binding.scannerView.defaultListener = { code ->
            logger.d(logTag, "onBarcodeDetected: $code")
            code?.let {
                handler.post {
                    viewModel.onQrCodeDetected(it)
                }
            }
        }
    }

    /**
     * Rechecks the permission instead of trusting the caller, and requests it again with the same
     * code if it is missing.
     */
    private fun startScanning() {
        if (isCameraPermissionGranted()) {
            binding.scannerView.startCamera(viewLifecycleOwner)
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1000)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when(requestCode) {
            1000 -> {

                when {
                    (grantResults.all { it == PackageManager.PERMISSION_GRANTED}) -> {
                        startScanning()
                    }
                    (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) -> {
                        // A denial always leaves the screen. Only when Android will no longer show
                        // a rationale, after the user chose not to be asked again, is a snackbar
                        // pointing to the app settings shown first.
                        val showRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                        if(showRationale) {
                            navController.popBackStack()
                        } else {
                            showGoToAppSettingsSnackbar()
                            navController.popBackStack()
                            return
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logger.d(logTag, "onResume")
        // Covers coming back to the screen, for example after granting the permission in system
        // settings. Without permission nothing is requested here.
        if(isCameraPermissionGranted()) {
            binding.scannerView.startCamera(viewLifecycleOwner)
        }
    }

    override fun onSuccessState(state: ScanCardState) {
        setToolbar(state.title)
        binding.syrconScanCardHeadline.text = state.headline
        binding.syrconScanCardDescription.text = state.description
        styles.view.groupBackgroundStyle.applyTo(binding.syrconScanCardCameraPreviewLayout)
    }

    private fun isCameraPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }
}
