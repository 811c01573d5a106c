/*
 * Hosts a camera meter-scanning screen that subclasses configure with a scan config file, screen
 * texts, a scan mode and callbacks. When the view is created, it fills the header texts and the
 * manual-entry button from screenConfigs, watches license validity and requests camera permission
 * if it is missing. setupScannerAndRun creates a ScanView lazily and starts it only when the
 * license LiveData currently holds true and no scan is running. It is called from onResume and
 * from the permission callback. stopScan runs on pause and on every result, so each start yields
 * at most one handled result.
 */
package de.galsator.oneWidgetAnylineShared.ui.screens.scan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.oneWidgetAnylineShared.R
import de.galsator.oneWidgetAnylineShared.databinding.FragmentSharedAnylineScanBinding
import de.galsator.oneWidgetAnylineShared.domain.models.OneScanMode
import de.galsator.oneWidgetAnylineShared.ui.extensions.isPermissionGranted
import de.galsator.oneWidgetAnylineShared.ui.screens.ToolbarTitleChangeListener
import io.anyline2.Event
import io.anyline2.ScanResult
import io.anyline2.view.ScanView
import org.koin.android.ext.android.inject

abstract class AnylineScanFragment : Fragment() {

    private val colors: Colors.Common by inject()

    /**
     * Guards setupScannerAndRun so that onResume and the permission callback together never start
     * the view twice; only stopScan resets it.
     */
    private var isScanViewRunning: Boolean = false
    private var scanView: ScanView? = null

    /**
     * Assigned only when the host activity implements ToolbarTitleChangeListener; otherwise it
     * stays unset and the first access in initViews throws.
     */
    private lateinit var onToolbarTitleChangeListener: ToolbarTitleChangeListener

    private var _binding: FragmentSharedAnylineScanBinding? = null
    /**
     * Non-null accessor, usable only after onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    abstract val scanConfigFileName: String

    abstract val screenConfigs: AnylineScanScreenConfigs

    abstract val scanMode: OneScanMode

    abstract fun isLicenseKeyValidLiveData(): LiveData<Boolean>

    abstract fun sendAnylineScanEmittedAnalytics()

    abstract fun onMeterScannerResult(scanMode: OneScanMode, scanResult: ScanResult)

    abstract fun onManualButtonClicked()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarTitleChangeListener) onToolbarTitleChangeListener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentSharedAnylineScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // Only a false value reacts here. A true value starts nothing, because setupScannerAndRun
        // reads the current value itself. If true arrives after onResume, scanning waits for the
        // next resume or permission grant.
        isLicenseKeyValidLiveData().observe(viewLifecycleOwner) { isLicenseKeyValid ->
            if (!isLicenseKeyValid) {
                showLicenceKeyErrorDialog()
                binding.tvScannerError.visible()
            }
        }

        // When permission is already granted, onResume starts the scanner, so this launch only
        // covers the missing case.
        if (isPermissionGranted(Manifest.permission.CAMERA).not()) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment reaches
     * STARTED, as the Activity Result API requires.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            setupScannerAndRun()
        } else {
            // A detached fragment has no context, so the rationale dialog is skipped.
            showRationalePermissionDialog(context ?: return@registerForActivityResult)
        }
    }

    /**
     * Stopping before handling the result means one start delivers one result. A null result only
     * stops the scan and reports nothing.
     */
    private val scanResultEvents = Event<ScanResult> { scanResult ->
        stopScan()
        if (scanResult != null) {
            sendAnylineScanEmittedAnalytics()
            onMeterScannerResult(scanMode, scanResult)
        }
    }

    private fun setupScannerAndRun() {
        // For example, a LiveData value that is still null (not yet loaded) or false skips setup
        // entirely, as does an already running scan.
        if (isLicenseKeyValidLiveData().value == true && !isScanViewRunning) {
            isScanViewRunning = true
            // Create a new scan view if none exists yet or it is no longer attached to the container
            if (scanView == null || binding.flContainer.indexOfChild(scanView) == -1) {
                scanView = ScanView(requireContext()).apply {
                    init(scanConfigFileName)
                    scanViewPlugin.resultReceived = scanResultEvents
                    binding.flContainer.addView(this)
                }
            }
            scanView?.start()
        }
    }

    private fun initViews() {
        onToolbarTitleChangeListener.onToolbarTitleChanged(screenConfigs.navTitle)

        val subHeadline = screenConfigs.subHeadline
        binding.tvSubHeadline.apply {
            text = subHeadline
            // An empty or null subheadline is removed from the layout, while the description below
            // uses isInvisible and keeps its space.
            isVisible = !TextUtils.isEmpty(subHeadline)
        }

        val description = screenConfigs.description
        binding.tvDescription.apply {
            isInvisible = TextUtils.isEmpty(description)
            text = description
        }

        binding.tvHeadline.apply {
            setTextColor(colors.primary)
            text = screenConfigs.headline
        }

        binding.btnScanManual.apply {
            setTextColor(colors.secondary)
            text = screenConfigs.button
            setOnClickListener { onManualButtonClicked() }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            setupScannerAndRun()
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera whenever the screen leaves the foreground; onResume restarts
        // scanning if permission is still granted.
        stopScan()
    }

    private fun stopScan() {
        scanView?.let {
            // The flag is cleared before stopping so that the next setupScannerAndRun call can
            // start the same view again.
            isScanViewRunning = false
            it.stop()
            it.cameraView.releaseCamera()
            it.cameraView.releaseCameraInBackground()
        }
    }

    private fun showLicenceKeyErrorDialog() {
        context?.let { ctx ->
            OneDialog(ctx).apply {
                setCancelable(false)
                setTitle("Error")
                setMessage(getString(R.string.anyline_scanning_is_not_available))
                // Dismissing leaves the error text shown by the observer visible.
                setPositiveButton(getString(R.string.anyline_shared_ok)) { this.dismiss() }
                show()
            }
        }
    }

    private fun showRationalePermissionDialog(context: Context) {
        OneDialog(context).apply {
            setCancelable(false)
            setTitle(context.getString(R.string.anyline_shared_the_app_wants_to_access_your_camera))
            setMessage(context.getString(R.string.anyline_shared_it_is_used_to_prepare_report))
            // The positive action opens settings without dismissing the dialog; only the negative
            // button closes it, since it is not cancelable.
            setPositiveButton(context.getString(R.string.anyline_shared_ok)) { navigateToSettings(context) }
            setNegativeButton(context.getString(R.string.anyline_shared_do_not_allow)) { this.dismiss() }
            show()
        }
    }

    private fun navigateToSettings(context: Context) {
        Intent().let {
            it.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A "package" scheme URI with this app's package name selects its details page in
            // system settings.
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            it.data = uri
            context.startActivity(it)
        }
    }
}
