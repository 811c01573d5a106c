/*
 * Lets the user pick a report location on a Google map in one of three ways: by tapping the map,
 * by using the device's last known position, or by searching with the Places autocomplete screen.
 * Every route ends in EditReportViewModel.onLocationSelected. The fragment redraws the marker and
 * address text by observing selectedLocationLiveData, so the activity-scoped view model holds the
 * one shared selection. The MapView gets its lifecycle calls forwarded by hand and loads through
 * getMapAsync, and googleMap stays null until onMapReady. Confirming commits the selection in the
 * view model and pops back to the previous screen.
 */
package de.galsator.endiosone.oneWidgetReport.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.location.Geocoder
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.BasicPlaceAutocomplete
import com.google.maps.android.ui.IconGenerator
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.LocationComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.oneDetailActivity.adapters.OneInfoWindowAdapter
import de.galsator.endiosone.oneWidgetReport.R
import de.galsator.endiosone.oneWidgetReport.databinding.FragmentReportSelectLocationBinding
import de.galsator.endiosone.oneWidgetReportShared.R as SharedR
import de.galsator.endiosone.oneWidgetReportShared.domain.models.LocationModel
import de.galsator.endiosone.oneWidgetReportShared.domain.models.getFullAddressNonEmpty
import de.galsator.endiosone.oneWidgetReportShared.domain.models.getShortAddressNonEmpty
import de.galsator.endiosone.oneWidgetReportShared.ui.MainViewModel
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewmodel.EditReportViewModel
import java.io.IOException
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * Select the location of the report.
 */
class SelectLocationFragment : Fragment(R.layout.fragment_report_select_location), OnMapReadyCallback {

    /**
     * The two request codes tell apart the results that come back to onRequestPermissionsResult
     * and onActivityResult.
     */
    companion object {
        private const val DEFAULT_ZOOM = 14.0f
        private const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1
        private const val AUTOCOMPLETE_REQUEST_CODE = 1111
        private const val ANALYTICS_CONTEXT_DETAIL_GOOGLE_MAP = "Art der Karte: Google Maps"
    }

    /**
     * The binding is set only between onCreateView and onDestroyView, and the non-null getter
     * throws outside that window, which matters for callbacks that arrive late.
     */
    private var _binding: FragmentReportSelectLocationBinding? = null
    private val binding get() = _binding!!

    private val mainViewModel by activityViewModel<MainViewModel>()
    /**
     * The view model is scoped to the activity and built from the main view model's widget config
     * and id, so the selection outlives this fragment once it is popped.
     */
    private val editReportViewModel by activityViewModel<EditReportViewModel> {
        parametersOf(mainViewModel.tileWidgetConfig, mainViewModel.widgetId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs once per fragment instance, so recreating only the view does not track the
        // screen view again.
        mainViewModel.trackAnalyticsEvent(
            "Auswahl: Adresse (Karte)",
            ANALYTICS_CONTEXT_DETAIL_GOOGLE_MAP,
            EventType.SCREEN_VIEW
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReportSelectLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // MapView needs its host's lifecycle forwarded; this call pairs with the onResume,
        // onPause, onStop and onDestroy forwarding below.
        binding.fragmentReportSelectLocationMap.onCreate(savedInstanceState)

        // Initialization failures are only logged, and setup continues without a working map
        // renderer.
        try {
            activity?.applicationContext?.also {
                MapsInitializer.initialize(it)
            }
        } catch (ex: GooglePlayServicesNotAvailableException) {
            Log.e("LocationFragment", "Couldn't initialize maps", ex)
        } catch (ex: RemoteException) {
            Log.e("LocationFragment", "Couldn't initialize maps", ex)
        }

        val addressPicker = binding.fragmentReportSelectLocationAddressPicker
        addressPicker.setTitle(getString(SharedR.string.report_edit_details_location_title))
        addressPicker.setHint(getString(SharedR.string.report_edit_details_location_address))
        // Opens the search screen prefilled with the address text the picker currently shows.
        addressPicker.setAddressClickListener {
            navigateToSearchLocation(addressPicker.getAddress())
        }
        // The pending selection is committed before popping, so the previous screen sees the
        // confirmed location.
        addressPicker.setConfirmClickListener {
            editReportViewModel.confirmSelectedLocation()
            findNavController().popBackStack()
        }
        addressPicker.setLocationClickListener {
            getLocationPermission()
        }
        addressPicker.expand()

        // The listeners above work without a map; anything that needs the GoogleMap waits for
        // onMapReady.
        binding.fragmentReportSelectLocationMap.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        binding.fragmentReportSelectLocationMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.fragmentReportSelectLocationMap.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.fragmentReportSelectLocationMap.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map is destroyed before the binding is cleared, because the binding is the only
        // route to it.
        binding.fragmentReportSelectLocationMap.onDestroy()
        _binding = null
    }

    /**
     * Built lazily on the first marker draw and then cached for the fragment's lifetime, across
     * view recreation. It inflates the shared marker layout, tints the background with the theme's
     * secondary color and the glyph with its contrasting color, and then renders the view to a
     * bitmap with IconGenerator.
     */
    private val markerIcon: Bitmap by lazy {
        val iconView = LayoutInflater.from(context).inflate(SharedR.layout.view_marker, null)
        val imageView = iconView.findViewById<AppCompatImageView>(SharedR.id.view_marker_image)
        // Resolved from the global Koin root scope, not the fragment scope
        val iconColor: Colors.Common by GlobalContext.get().inject()
        imageView.backgroundTintList = ColorStateList.valueOf(iconColor.secondary)
        imageView.imageTintList = ColorStateList.valueOf(iconColor.secondary.getContrastingColor())
        val iconGenerator = IconGenerator(context)
        iconGenerator.setContentView(iconView)
        iconGenerator.setBackground(null)
        iconGenerator.makeIcon()
    }

    /**
     * The configured location serves as the first camera target and as the fallback selection when
     * location permission is denied.
     */
    private val defaultLocation by lazy {
        LatLng(
            LocationComponent.configLocation.latitude, LocationComponent.configLocation.longitude
        )
    }

    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    private var googleMap: GoogleMap? = null

    /**
     * The camera first centers on the default location. The observer then receives the current
     * selection at once. A stored selection replaces the default marker, while null starts the
     * permission and location lookup. That lookup calls onLocationSelected, which loops back
     * through this observer to draw the result.
     */
    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        navigateToLocation(LocationModel(latitude = defaultLocation.latitude.toString(),
            longitude = defaultLocation.longitude.toString()))
        editReportViewModel.selectedLocationLiveData.observe(viewLifecycleOwner) {
            it?.also {
                binding.fragmentReportSelectLocationAddressPicker.setAddress(
                    it.getShortAddressNonEmpty()
                )
                navigateToLocation(it)
            } ?: getLocationPermission()
        }
        this.googleMap?.setInfoWindowAdapter(OneInfoWindowAdapter(requireContext()))
        // A map tap reverse-geocodes the tapped point and makes it the new selection.
        this.googleMap?.setOnMapClickListener {
            onLocationSelectedManually(it.latitude, it.longitude)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> {
                // If permission is granted, the device location is fetched. If it is denied, the
                // default location is selected only when nothing is chosen yet, so an existing
                // choice is kept.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    googleMap?.isMyLocationEnabled = true
                    getUserLocation()
                } else if (editReportViewModel.selectedLocationLiveData.value == null) {
                    onLocationSelectedManually(
                        defaultLocation.latitude, defaultLocation.longitude
                    )
                }
            }
        }
    }

    /**
     * The chosen place returns through onActivityResult under AUTOCOMPLETE_REQUEST_CODE. The
     * analytics event is tracked only when the launch did not throw.
     */
    private fun navigateToSearchLocation(initialQuery: String?) {
        try {
            val intent = BasicPlaceAutocomplete.IntentBuilder()
                .setInitialQuery(initialQuery).build(requireActivity())
            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)

            mainViewModel.trackAnalyticsEvent(
                "Auswahl: Adresse (Suche)", type = EventType.SCREEN_VIEW
            )
        } catch (ex: GooglePlayServicesRepairableException) {
            Log.e("LocationFragment", "Couldn't initialize search", ex)
        } catch (ex: GooglePlayServicesNotAvailableException) {
            Log.e("LocationFragment", "Couldn't initialize search", ex)
        }
    }

    /**
     * Cancelled results, places without coordinates and other request codes are ignored. A missing
     * address or name becomes an empty string, and the view model's update moves the marker through
     * the observer.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val place: Place = BasicPlaceAutocomplete.getPlaceFromIntent(data!!) ?: return
            val placeLocation = place.location ?: return
            val selectedLocation = LocationModel(
                fullAddress = place.formattedAddress ?: "",
                shortAddress = place.displayName ?: "",
                latitude = placeLocation.latitude.toString(),
                longitude = placeLocation.longitude.toString()
            )
            editReportViewModel.onLocationSelected(selectedLocation)
        }
    }

    /**
     * If permission is already held, the dialog is skipped and the location is fetched right away;
     * otherwise the answer arrives in onRequestPermissionsResult.
     */
    private fun getLocationPermission() {
        if (isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            googleMap?.isMyLocationEnabled = true
            getUserLocation()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            )
        }
    }

    private fun isPermissionGranted(permission: String): Boolean {
        return activity?.applicationContext?.let {
            ContextCompat.checkSelfPermission(it, permission)
        } == PackageManager.PERMISSION_GRANTED
    }

    /**
     * lastLocation yields the cached fix. A null result, as when the device has no fix, selects
     * nothing. Binding the listener to the activity removes it when the activity stops; a fix that
     * arrives after the user has left this fragment is dropped.
     */
    private fun getUserLocation() {
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
        try {
            val locationResult = fusedLocationProviderClient?.lastLocation
            locationResult?.addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful && isAdded) {
                    task.result?.also {
                        onLocationSelectedManually(it.latitude, it.longitude)
                    }
                }
            }
        } catch (e: SecurityException) {
            // A SecurityException is thrown when the permission is missing at call time; it is
            // only logged.
            Log.e("SearchLocation", e.localizedMessage!!, e.fillInStackTrace())
        }
    }

    /**
     * The method turns coordinates into a LocationModel with a readable title and address. For
     * example, a tap at 48.1, 11.5 with no geocoder result selects the title and address "48.1,
     * 11.5".
     */
    private fun onLocationSelectedManually(latitude: Double, longitude: Double) {
        val geocoder = Geocoder(requireContext())

        // Fall back to the raw coordinates when no address can be resolved
        var address = "$latitude, $longitude"
        var title = address

        try {
            // Only the first match is requested. On success, the title becomes "thoroughfare,
            // featureName" and the address appends the postal code and locality; parts the match
            // lacks are left out.
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            addresses?.firstOrNull()?.also {
                title = listOfNotNull(it.thoroughfare, it.featureName).joinToString(", ")
                address = listOfNotNull(it.thoroughfare, it.featureName, it.postalCode, it.locality).joinToString(", ")
            }
        } catch (e: IOException) {
            Log.e("LocationFragment", "IO exception", e)
        }

        editReportViewModel.onLocationSelected(
            location = LocationModel(
                shortAddress = title,
                fullAddress = address,
                latitude = latitude.toString(),
                longitude = longitude.toString()
            )
        )
    }

    /**
     * Latitude and longitude are stored as strings and parsed here, so a non-numeric value throws
     * NumberFormatException before the map is touched.
     */
    private fun navigateToLocation(locationModel: LocationModel) {
        val target = LatLng(locationModel.latitude.toDouble(), locationModel.longitude.toDouble())
        val markerOptions = MarkerOptions()
        markerOptions.position(target)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerIcon))

        googleMap?.apply {
            // Clearing first means only one marker is ever shown; the camera then animates to the
            // target at DEFAULT_ZOOM.
            clear()
            animateCamera(
                CameraUpdateFactory.newLatLngZoom(target, DEFAULT_ZOOM)
            )
            addMarker(markerOptions)?.apply {
                // The info window shows the full address and is drawn by the OneInfoWindowAdapter
                // set in onMapReady.
                this.title = locationModel.getFullAddressNonEmpty()
                showInfoWindow()
            }
        }
    }
}
