/*
 * Runs a camera QR scanner for adding a loyalty card, with a button to fall back to manual entry.
 * Camera permission is requested in onCreate with request code 1000. When it is granted,
 * onRequestPermissionsResult starts the camera, and onResume starts it again whenever the
 * permission is held. Any other answer leaves the screen, and a denial that can no longer be asked
 * again also shows a snackbar pointing to app settings. Every scanned code goes to
 * viewModel.onQrCodeDetected. Success states set the toolbar, headline, description and preview
 * styling.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.oneWidgetSmartLoyalty.R
import de.galsator.endiosone.oneWidgetSmartLoyalty.databinding.FragmentSmartLoyaltyScanCardBinding
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.ScanCardState
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel.ScanCardViewModel
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.setToolbar
import de.galsator.endiosone.oneWidgetSmartLoyalty.utils.showGoToAppSettingsSnackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ScanCardFragment : BaseFragment<ScanCardState, ScanCardViewModel>(R.layout.fragment_smart_loyalty_scan_card) {

    override val analyticsScreenName: String
        get() = "Karte per Scan hinzufügen"

    private val binding by viewBinding(FragmentSmartLoyaltyScanCardBinding::bind)

    override val viewModel: ScanCardViewModel by viewModel { parametersOf(widgetId) }

    private val logger: OneLogger = UtilsComponent.logger
    private val logTag = ScanCardFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The code 1000 must match the branch in onRequestPermissionsResult, or the answer is
        // ignored.
        requestPermissions(arrayOf(Manifest.permission.CAMERA), 1000)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initQRDetector()

        binding.smartLoyaltyScanCardButtonScanManually.setOnClickListener {
            trackEvent("Erfassung", "Manuell von Scanview", EventType.USER_DECISION)
            viewModel.onAddCardManuallyClicked()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1000 -> {
                // If grantResults is empty, all returns true. startScanning then checks the real
                // permission again and asks anew if it is missing.
                if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    startScanning()
                } else {
                    // A false answer right after a denial means the system won't show the dialog
                    // again, so only app settings can grant access. Both branches pop this screen.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        showGoToAppSettingsSnackbar()
                        navController.popBackStack()
                    } else {
                        navController.popBackStack()
                    }
                }
            }
        }
    }

    private fun initQRDetector() {
        // URL codes and all other codes take the same path, so the view model gets every scanned
        // value whatever its content.
        binding.scannerView.urlListener = {
            viewModel.onQrCodeDetected(it)
        }
        binding.scannerView.defaultListener = {
            viewModel.onQrCodeDetected(it)
        }
    }

    private fun startScanning() {
        if (isCameraPermissionGranted()) {
            binding.scannerView.startCamera(viewLifecycleOwner)
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1000)
        }
    }

    override fun onResume() {
        super.onResume()
        logger.d(logTag, "onResume")
        // Starting here covers the return from app settings or from the background, but only when
        // the permission is already held. It never prompts the user.
        if (isCameraPermissionGranted()) {
            binding.scannerView.startCamera(viewLifecycleOwner)
        }
    }

    override fun onSuccessState(state: ScanCardState) {
        setToolbar(state.title)
        with(binding) {
            smartLoyaltyScanCardHeadline.text = state.headline
            smartLoyaltyScanCardDescription.text = state.description
            // Styles the camera preview container with the shared group background style.
            styles.view.groupBackgroundStyle.applyTo(smartLoyaltyScanCardCameraPreviewLayout)
        }
    }

    private fun isCameraPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }
}
