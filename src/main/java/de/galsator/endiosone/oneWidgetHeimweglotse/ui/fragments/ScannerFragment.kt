/*
 * Scans QR codes with the camera and, for URLs that pass isVerifiedUrlSignature, opens a map view
 * built from the device's current position and the lat and long values in the URL. onViewCreated
 * gets the fused location client, registers a location callback, attaches the URL listener, and
 * then starts the camera or asks for permissions. Location results fill userLocation, which the
 * scan dialog's OK button reads. When no fix is known yet, the callback opens the map for
 * lastUrlScanned once one arrives. Location updates start in onResume and stop in onPause.
 */
package de.galsator.endiosone.oneWidgetHeimweglotse.ui.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.URLUtil

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.oneWidgetHeimweglotse.R
import de.galsator.endiosone.oneWidgetHeimweglotse.databinding.OneWidgetHeimweglotseScannerBinding

import org.koin.android.ext.android.inject

/** View for the qr code scanner fragment. */
@Suppress("TooManyFunctions")
class ScannerFragment : Fragment(R.layout.one_widget_heimweglotse_scanner) {

    private val binding by viewBinding(OneWidgetHeimweglotseScannerBinding::bind)
    private val logger: OneLogger by inject()
    private val logTag = "ScannerFragment"
    /**
     * Set only for URLs that passed isVerifiedUrlSignature, when OK is pressed before a fix exists.
     * The location callback reads it and clears it once it opens the map.
     */
    private var lastUrlScanned: String? = null

    /**
     * All three must be granted before the camera starts, including coarse location. They are
     * requested together under a single request code.
     */
    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Latest fix from the location callback. It stays null until the first result arrives, and the
     * OK button in the scan dialog checks for that.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @VisibleForTesting
    internal var userLocation: Location? = null
    private lateinit var locationCallback: LocationCallback
    private lateinit var locationProvider: FusedLocationProviderClient

    /**
     * Doubles as a lock: while it is non-null, the URL listener ignores new scans. The dismiss
     * listener in showErrorDialog resets it to null.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @VisibleForTesting
    internal var dialog: OneDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before requestLocationUpdates, which uses it straight away.
        locationProvider = LocationServices.getFusedLocationProviderClient(requireContext())
        // This also initializes the lateinit locationCallback. onResume runs after onViewCreated
        // and passes that callback to startLocationUpdates.
        requestLocationUpdates()
        initQRDetector()
        startScanning()
    }

    /** listener is called after the qr code was scanned. */
    private fun initQRDetector() {
        binding.scannerView.urlListener = urlListener@{ url ->
            if (dialog == null) {
                logger.d(logTag, "onBarcodeDetected: $url")
                // A null URL or one that fails the check skips this block and falls through to the
                // "could not be read" dialog.
                if (url != null && url.isVerifiedUrlSignature()) {
                    // showErrorDialog returns the result of activity?.runOnUiThread, which is null
                    // only when there is no activity. With an activity, the listener returns here
                    // and skips the second dialog.
                    val onError =
                        showErrorDialog(
                            getString(R.string.one_widget_heimweglotse_url_result),
                            getString(R.string.one_widget_heimweglotse_ok),
                            getString(R.string.one_widget_heimweglotse_abort)
                        ) {
                            val lastLocation: Location? = userLocation
                            // Without a fix, this re-registers for updates. The callback then
                            // opens the map for lastUrlScanned when a location arrives.
                            if (lastLocation != null) {
                                showLocationInMapApplication(url, lastLocation)
                            } else {
                                lastUrlScanned = url
                                requestLocationUpdates()
                            }
                            dialog?.dismiss()
                        }
                    if (onError != null) return@urlListener
                }

                // The empty negative text means this dialog shows only a Close button.
                showErrorDialog(
                    getString(R.string.one_widget_heimweglotse_qr_code_could_not_be_read),
                    getString(R.string.one_widget_heimweglotse_close),
                    ""
                ) { dialog?.dismiss() }
            }
        }
    }

    /** check if we have all permissions. If yes, start scanning - else request permissions. */
    private fun startScanning() {
        if (getAllPermissionGranted()) {
            binding.scannerView.startCamera(viewLifecycleOwner)
        } else {
            requestPermissions(permissions, PERMISSIONS_REQUEST_CAMERA_AND_LOCATION)
        }
    }

    /** Function to handle permission request response. If all permissions are given, start scanning. */
    @Suppress("UNCHECKED_CAST")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // An empty result, as when the request is interrupted, is ignored.
        if (grantResults.isEmpty()) return
        when (requestCode) {
            PERMISSIONS_REQUEST_CAMERA_AND_LOCATION -> {
                val permissionGrantedArray = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
                if (permissionGrantedArray.all { it }) {
                    startScanning()
                } else {
                    // Keeps only the denied permission names.
                    // grantPermissionOrShowDialog acts only on CAMERA and ACCESS_FINE_LOCATION.
                    val permissionList =
                        permissions.filterIndexed { index, _ -> grantResults[index] != PackageManager.PERMISSION_GRANTED }
                    permissionList.forEach { grantPermissionOrShowDialog(it) }
                }
            }
            else -> return
        }
    }

    private fun showErrorDialog(text: String, positiveText: String, negativeText: String, listener: () -> Unit) =
        activity?.runOnUiThread {
            dialog =
                OneDialog(requireContext()).apply {
                    setTitle(text)
                    // An empty label leaves that button out.
                    if (positiveText.isNotEmpty()) setPositiveButton(positiveText) { listener() }
                    if (negativeText.isNotEmpty())
                        setNegativeButton(negativeText) { dismiss() }
                    // Clearing the field here lets the URL listener accept scans again.
                    setOnDismissListener { dialog = null }
                    show()
                }
        }

    private fun onNegativeButtonPressed(): Boolean {
        val navController =
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        return navController.popBackStack()
    }

    private fun navigateToSettings() {
        val intent =
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Builds a "package:<name>" URI so the settings screen opens on this app's own
                // details page.
                data = Uri.fromParts("package", requireActivity().packageName, null)
            }
        requireContext().startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        logger.d(logTag, "onResume")
        // Reuses the callback created in onViewCreated, but delivers its results on the main
        // looper.
        startLocationUpdates()

        // Covers a return from the settings screen after permissions were granted there.
        if (getAllPermissionGranted()) {
            binding.scannerView.startCamera(viewLifecycleOwner)
        }
    }

    /** returns if all permissions, that are needed are granted. */
    private fun getAllPermissionGranted() =
        permissions.map {
            // Each permission is checked; a single denial makes the whole result false.
            ContextCompat.checkSelfPermission(
                requireContext(),
                it
            )
        }.map { it == PackageManager.PERMISSION_GRANTED }
            .all { it }

    @Suppress("MemberVisibilityCanBePrivate")
    @VisibleForTesting
    internal fun showLocationInMapApplication(url: String, location: Location) {
        // Parses the URL as returned by getNormalizedUrlQuery and reads lat and long from its
        // query string.
        val queryUrl = url.getNormalizedUrlQuery()
        val mUri = Uri.parse(queryUrl)

        val lat = mUri.getQueryParameter(QUERY_PARAM_LAT)
        // Both are present and numeric, as isVerifiedUrlSignature checked before the map opens.
        val long = mUri.getQueryParameter(QUERY_PARAM_LONG)

        // Format arguments, in order: device latitude, device longitude, scanned lat, scanned
        // long. For example, a device at 52.5, 13.4 and a URL with lat=48.1&long=11.5 fill the
        // template with "52.5", "13.4", "48.1", "11.5".
        val mapUrl =
            getString(
                R.string.one_widget_heimweglotse_map_location_template,
                location.latitude.toString(),
                location.longitude.toString(),
                lat,
                long
            )

        val mapUri = Uri.parse(mapUrl)

        val mapIntent = Intent(Intent.ACTION_VIEW)
        mapIntent.data = mapUri
        startActivity(mapIntent)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    @VisibleForTesting
    internal fun requestLocationUpdates() {
        // Removes any earlier callback before replacing it, as stopLocationUpdates removes only the
        // one stored last.
        stopLocationUpdates()
        locationCallback =
            object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // lastLocation can be null, so userLocation can go back to null.
                    userLocation = locationResult.lastLocation

                    lastUrlScanned?.let { url ->
                        if (url.isVerifiedUrlSignature()) {
                            // The map opens only when this result carries a location.
                            locationResult.lastLocation?.let {
                                lastUrlScanned = null
                                showLocationInMapApplication(url, it)
                            }
                        } else {
                            showErrorDialog(
                                getString(R.string.one_widget_heimweglotse_qr_code_could_not_be_read),
                                getString(R.string.one_widget_heimweglotse_close),
                                ""
                            ) { dialog?.dismiss() }
                        }
                    }
                }
            }

        val locationRequest = getLocationRequest()
        // Results are delivered on the looper of the calling thread. This is the main thread when
        // called from onViewCreated or from a dialog button.
        if (hasLocationPermission()) {
            locationProvider.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
        }
    }

    private fun grantPermissionOrShowDialog(permission: String) {
        if (permission == Manifest.permission.CAMERA) {
            // True after a plain denial, so the request is made again. False after "don't ask
            // again", so the user is sent toward settings.
            if (shouldShowRequestPermissionRationale(permission)) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSIONS_REQUEST_CAMERA_AND_LOCATION)
            } else { // denied with don`t ask again
                showPermissionDialog(
                    R.string.one_widget_heimweglotse_access_camera_title,
                    R.string.one_widget_heimweglotse_access_camera_message
                )
                logger.d(logTag, "permission denied with Don`t ask again")
            }
        }
        if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
            // Fine and coarse location are asked for again as a pair. ACCESS_COARSE_LOCATION by
            // itself never triggers a dialog here.
            if (shouldShowRequestPermissionRationale(permission)) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    PERMISSIONS_REQUEST_CAMERA_AND_LOCATION
                )
            } else { // denied with don`t ask again
                showPermissionDialog(
                    R.string.one_widget_heimweglotse_access_location_title,
                    R.string.one_widget_heimweglotse_access_location_message
                )
                logger.d(logTag, "permission denied with Don`t ask again")
            }
        }
    }

    /**
     * Unlike showErrorDialog, this does not set the dialog field, so scanning is not blocked while
     * it is open.
     */
    private fun showPermissionDialog(title: Int, message: Int) =
        activity?.runOnUiThread {
            OneDialog(requireContext()).apply {
                setTitle(getString(title))
                setMessage(getString(message))
                // OK opens the app's settings page, where the user can grant the permission by
                // hand.
                setPositiveButton(getString(R.string.one_widget_heimweglotse_ok)) {
                    navigateToSettings()
                }
                setNegativeButton(getString(R.string.one_widget_heimweglotse_do_not_allow)) {
                    // Do not allow pops the navigation back stack, leaving the scanner screen.
                    onNegativeButtonPressed()
                }
                show()
            }
        }

    private fun startLocationUpdates() {
        val locationRequest = getLocationRequest()
        if (hasLocationPermission()) {
            locationProvider.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
    }

    private fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    private fun stopLocationUpdates() {
        // Guards the lateinit field so that removing updates never touches an unassigned callback.
        if (::locationCallback.isInitialized) {
            locationProvider.removeLocationUpdates(locationCallback)
        }
    }

    override fun onPause() {
        super.onPause()
        stopLocationUpdates()
    }

    private fun getLocationRequest(): LocationRequest =
        LocationRequest().apply {
            // Values in milliseconds and metres: updates every 5 s, no faster than every 3 s, and
            // only after the device moves at least 10 m.
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = UPDATE_INTERVAL
            fastestInterval = UPDATE_FASTEST_INTERVAL
            smallestDisplacement = SMALLEST_DISPLACEMENT
        }

    companion object {
        /**
         * Shared by the first request and by all re-requests, so onRequestPermissionsResult
         * handles them all in one branch.
         */
        private const val PERMISSIONS_REQUEST_CAMERA_AND_LOCATION = 1
        const val HOST_NAME = "scanner.example"
        const val QUERY_PARAM_LAT = "lat"
        const val QUERY_PARAM_LONG = "long"
        private const val UPDATE_INTERVAL = 5000L
        private const val UPDATE_FASTEST_INTERVAL = 3000L
        private const val SMALLEST_DISPLACEMENT = 10.0F
    }
}

fun String.getNormalizedUrlQuery(): String {
    return replace(";", "&")
}

/**
 * Verify the URL's signature.
 * So far, this verification can only be successful if the link contains a GPS-location.
 *
 * @return true if the signature could successfully be verified.
 */
fun String.isVerifiedUrlSignature(): Boolean {
    val parsedUri = Uri.parse(this.getNormalizedUrlQuery())

    println("parsedUri: $parsedUri")

    val queries = parsedUri.queryParameterNames
    val lat = parsedUri.getQueryParameter("lat")
    val long = parsedUri.getQueryParameter("long")

    return (URLUtil.isValidUrl(this) && parsedUri.host == "scanner-host.example" && (queries.contains("lat") || queries.contains(
        "long"
    ))) && ((lat?.isFloat() == true) && (long?.isFloat() == true))
}

private fun String.isFloat() = toFloatOrNull() != null
