/*
 * Runs a camera QR scanner screen and reacts to each decoded result according to its kind. Camera
 * permission is checked before the scanner view's camera starts. A denial leads to a dialog that
 * either opens the app settings or leaves the screen. URL results ask for confirmation, then
 * either launch an app that can handle the link or open the in-app web view. Geo results open a
 * map intent, and any other result is shown as text. The dialog field holds whichever dialog
 * showDialog last showed, so button callbacks can dismiss it.
 */
package de.galsator.endiosone.oneWidgetQR.ui.fragments

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.oneWidgetQR.R
import de.galsator.endiosone.oneWidgetQR.databinding.OneWidgetQrScannerBinding
import de.galsator.endiosone.oneWidgetQR.ui.QRMainActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class OneWidgetQRScannerFragment : Fragment(R.layout.one_widget_qr_scanner) {

    private val logger: OneLogger by inject()
    private val logTag =
        OneWidgetQRScannerFragment::class.java.simpleName

    private val analyticsHelper: AnalyticsHelper by inject {
        parametersOf(requireActivity().intent.getLongExtra(QRMainActivity.EXTRA_WIDGET_ID, -1L))
    }

    private val binding by viewBinding(OneWidgetQrScannerBinding::bind)

    private var dialog: OneDialog? = null

    /**
     * Registered while the fragment is being constructed, before it starts, as the result API
     * requires. A grant calls startScanning again, which now passes the permission check and
     * starts the camera. Every denial, not only a permanent one, shows the settings dialog.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                startScanning()
            } else {
                showRationalePermissionDialog()
                logger.d(this@OneWidgetQRScannerFragment.logTag, "permission denied with Don`t ask again")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, "Scan")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached before the camera starts, so the first decoded result already has
        // a handler.
        initQRDetector()
        // Without the camera permission, this launches the system permission request instead of
        // starting the camera.
        startScanning()
    }

    override fun onResume() {
        super.onResume()

        logger.d(this@OneWidgetQRScannerFragment.logTag, "onResume")

        // Starts the camera again after the user returns, for example from the settings page, but
        // only when permission is now granted. No permission request is made from here.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            binding.scannerView.startCamera(viewLifecycleOwner)
        }
    }
    private fun initQRDetector() {

        // The URL is opened only after the user confirms. Cancelling records an analytics event,
        // and the negative button then dismisses the dialog.
        binding.scannerView.urlListener = { url ->
            analyticsHelper.trackEvent(EventType.POP_UP_VIEW, "Webseite öffnen?")

            val text = getString(R.string.one_widget_qr_url_result)
            val positiveText = getString(R.string.one_widget_qr_ok)
            val negativeText = getString(R.string.one_widget_qr_abort)

            showDialog(text = text, positiveText = positiveText, negativeText = negativeText, negativeListener = {
                analyticsHelper.trackEvent(EventType.USER_DECISION, "Aufruf Webseite abgebrochen")
            }, positiveListener = {
                analyticsHelper.trackEvent(EventType.USER_DECISION, "Webseite aufgerufen")
                onScanResult(url)
            })
        }

        binding.scannerView.geoPointListener = { latitude, longitude, rawValue ->

            val text = getString(R.string.one_widget_qr_location_result)
            val positiveText = getString(R.string.one_widget_qr_ok)
            val negativeText = getString(R.string.one_widget_qr_abort)

            showDialog(text = text, positiveText = positiveText, negativeText = negativeText, positiveListener = {

                val uriText = if (rawValue?.contains("geo") == true) {
                    rawValue
                } else {
                    "geo:${latitude},$longitude"
                }

                val gmmIntentUri = Uri.parse(uriText)
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                try {
                    startActivity(mapIntent)
                } catch (e: ActivityNotFoundException) {
                    logger.d(this@OneWidgetQRScannerFragment.logTag, "no activity found for geo intent")
                }
                dialog?.dismiss()
            })
        }

        binding.scannerView.defaultListener = {
            // A null raw value produces a dialog with an empty title and only a close button.
            val text = it ?:""
            val positiveText = getString(R.string.one_widget_qr_close)

            showDialog(text = text, positiveText = positiveText, positiveListener = {
                dialog?.dismiss()
            })
        }

    }

    private fun startScanning() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            binding.scannerView.startCamera(viewLifecycleOwner)
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun onScanResult(url: String?) {
        // The confirmation dialog is closed before another activity or the web view takes over.
        dialog?.dismiss()

        val packageManager: PackageManager = requireActivity().packageManager
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url?.trim()))
        // Resolving with flags 0 checks whether any activity accepts the view intent. A
        // NameNotFoundException counts as not resolvable.
        val isResolvable = try {
            packageManager.resolveActivity(intent, 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        // Widget links are opened by a matching app if one exists, everything else goes to the in-app web view
        if (url?.contains(QUERY_WIDGET_ID) == true && url.contains(QUERY_WIDGET_TYPE) && isResolvable) {
            startActivity(intent)
        } else {
            // A null URL reaches the web view as an empty string. For example, "...?widgetId=3"
            // without widgetType goes here even when an app could handle it.
            findNavController().navigate(R.id.oneWidgetQRWebViewFragment, OneWidgetQRWebViewFragment.getWebViewArgs(url ?: ""))
        }
    }

    /**
     * The empty default for negativeText means no negative button is added. The negative button
     * runs its listener and then dismisses the dialog. The positive listener runs exactly as it is
     * passed in.
     */
    private fun showDialog(text: String, positiveText: String, negativeText: String = "", negativeListener: () -> Unit = { }, positiveListener: () -> Unit) {
            // Posts the work to the UI thread, so callers on any thread can show a dialog. If the
            // fragment has no activity, nothing is shown.
            activity?.runOnUiThread {
                OneDialog(requireContext()).apply {
                    this@OneWidgetQRScannerFragment.dialog = this
                    setTitle(text)
                    if (positiveText.isNotEmpty()) setPositiveButton(positiveText, positiveListener)
                    if (negativeText.isNotEmpty()) setNegativeButton(negativeText) {
                        negativeListener()
                        dismiss()
                    }
                    // Clears the field on dismiss, so later dismiss calls through the field do
                    // nothing once this dialog is gone.
                    setOnDismissListener {
                        this@OneWidgetQRScannerFragment.dialog = null
                    }
                    show()
                }
            }
    }

    private fun showRationalePermissionDialog() {
        activity?.runOnUiThread {
            OneDialog(requireContext()).apply {
                setTitle(getString(R.string.one_widget_qr_access_camera_title))
                setMessage(getString(R.string.one_widget_qr_access_camera_message))
                setPositiveButton(getString(R.string.one_widget_qr_ok)) {
                    val intent = Intent().apply {
                        // Opens this app's details page in the system settings. When the user
                        // comes back, onResume starts the camera if permission was granted there.
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", requireActivity().packageName, null)
                    }
                    requireContext().startActivity(intent)
                }
                setNegativeButton(getString(R.string.one_widget_qr_do_not_allow)) {
                    // Pops the navigation back stack, which leaves the scanner screen.
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack()
                }
                show()
            }
        }
    }

    companion object {
        /**
         * Both markers are matched as plain substrings anywhere in the URL. They are not parsed as
         * query parameters.
         */
        private const val QUERY_WIDGET_ID = "widgetId"
        private const val QUERY_WIDGET_TYPE = "widgetType"
    }
}
