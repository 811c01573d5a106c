/*
 * Shows a route on a Google map between a start and a destination that arrive as navigation
 * arguments, and labels the route's duration. onViewCreated fills the two header rows, asks the
 * child map fragment for its map asynchronously and checks or requests fine-location permission.
 * onMapReady stores the map, centres it on the configured location, then observes the route view
 * model and starts loading. A success state draws the polyline, start, end and middle markers and
 * fits the camera to the route; other states go to the error display. The map reference mMap is
 * shared state, and the permission paths may run while it is still null.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.route

import android.Manifest
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.ui.IconGenerator
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.LocationComponent
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.theme.OneTheme
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.State
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.map.drawable.OneMapMarkerDrawable
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.R as OneViewsR
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportFragmentMapRouteBinding
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportPathInfoViewBinding
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.route.model.RouteDetailsModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels.PublicTransportViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MapRouteFragment : Fragment(R.layout.one_widget_public_transport_fragment_map_route) {

    private val args by navArgs<MapRouteFragmentArgs>()
    private val binding by viewBinding(OneWidgetPublicTransportFragmentMapRouteBinding::bind)
    private val themeService: OneTheme by inject()
    private val mainViewModel by activityViewModel<PublicTransportViewModel>()
    /**
     * The view model is created through Koin with the widget id from the navigation arguments as
     * its parameter.
     */
    private val viewModel by viewModel<RouteDetailsViewModel> { parametersOf(args.widgetId) }
    private val locationContainer: OneLocationContainer by inject()
    /**
     * Registering as a property initializer puts the launcher in place at construction time,
     * before the fragment starts, which registerForActivityResult requires; the result goes to
     * permissionRequestResult.
     */
    private val requestGpsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { permissionRequestResult(it) }

    /**
     * Both colours are getters, so each use reads the current theme colours.
     */
    private val tintColor: Int get() = ThemeComponent.commonColors.secondary
    private val accentColor get() = ThemeComponent.commonColors.tertiary

    /**
     * Built lazily on first use in drawRoute, when the fragment has a context, and then cached, so
     * later markers reuse the tint from that first build.
     */
    private val endIcon: BitmapDescriptor by lazy {
        val iconFactory = IconGenerator(context)
        // Create a custom marker view
        val markerView =
            View.inflate(context, R.layout.one_widget_public_transport_marker_finish, null)
        markerView.findViewById<ImageView>(R.id.ivBg).apply {
            imageTintList = ColorStateList.valueOf(tintColor)
        }
        markerView.findViewById<ImageView>(R.id.ivFlag).apply {
            imageTintList = ColorStateList.valueOf(tintColor.getContrastingColor())
        }

        // Attach the marker view to the IconGenerator
        iconFactory.setContentView(markerView)
        // Clearing the IconGenerator background leaves only the inflated marker view in the
        // bitmap.
        iconFactory.setBackground(null)

        // Generate the icon and create a BitmapDescriptor
        BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon())
    }

    private val startIcon: BitmapDescriptor by lazy {
        OneMapMarkerDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.one_widget_public_transport_walk,
                null
            ),
            tintColor
        ).toMarkerIcon(resources)
    }

    /**
     * This stays null until onMapReady runs, and every ?. call made before then does nothing.
     */
    private var mMap: GoogleMap? = null


    private val defaultLocation
        get() = LocationComponent.configLocation.let {
            LatLng(
                it.latitude,
                it.longitude
            )
        }
    /**
     * The padding is in pixels, and newLatLngBounds keeps it between the route box and the map
     * edges.
     */
    private val boundsPadding
        get() = resources.getDimension(OneViewsR.dimen.eight_grid_unit).toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so it fires once per fragment instance and not again when the view
        // is recreated.
        mainViewModel.trackEvent("Fußweg", eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvOrigin.apply {
            themeService.styles.view.groupBackgroundStyle.applyTo(this)
            setup(
                OneItemInfoRowViewState(
                    headerState = OneHeaderViewState(args.data.startName),
                    iconViewState = OneItemInfoIconViewState(
                        iconDrawable = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.one_widget_public_transport_ic_location
                        ),
                        tintIconBackground = true,
                    ),
                    hasDivider = false,
                )
            )
        }
        binding.rvDestination.apply {
            themeService.styles.view.groupBackgroundStyle.applyTo(this)
            setup(
                OneItemInfoRowViewState(
                    headerState = OneHeaderViewState(args.data.stopName),
                    iconViewState = OneItemInfoIconViewState(
                        iconDrawable = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.one_widget_public_transport_ic_flag
                        ),
                        tintIconBackground = true,
                    ),
                    hasDivider = false,
                )
            )
        }

        (childFragmentManager.findFragmentById(R.id.fragmentMap) as? SupportMapFragment)
            ?.getMapAsync(this::onMapReady)

        // mMap is set only in onMapReady, so if the map has not arrived yet this assignment has no
        // effect; onMapReady then checks the permission again.
        if (locationContainer.isFineLocationGranted()) {
            mMap?.isMyLocationEnabled = true
        } else {
            requestGpsPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    private fun onMapReady(map: GoogleMap?) {
        // The camera shows the configured location at DEFAULT_ZOOM until a route is drawn, and
        // stays there if loading fails or the route is too short.
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, DEFAULT_ZOOM))

        mMap = map
        // The map arrives asynchronously, after a permission granted earlier was checked
        if (locationContainer.isFineLocationGranted()) {
            map?.isMyLocationEnabled = true
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // drawRoute never runs against a dead view.
        viewModel.state().observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Success -> {
                    drawRoute(state.data)
                }

                else -> {
                    handleError(state)
                }
            }
        }
        // Loading starts only after mMap has been assigned, so a success state reaches drawRoute
        // with the map already set whenever the callback delivered one.
        viewModel.loadDirections(args.data)
    }

    private fun drawRoute(route: RouteDetailsModel) {
        val width = resources.getDimension(R.dimen.line_width)
        // A route needs at least two points to form a line. With zero or one point, nothing is
        // drawn and LatLngBounds.build, which throws when no point was included, is never reached.
        route.takeIf { route.route.size > 1 }
            ?.let { path ->
                val polylineOptions = PolylineOptions()
                    .addAll(path.route)
                    .width(width)
                    .endCap(RoundCap())
                    .jointType(JointType.ROUND)
                    .color(tintColor)
                    .clickable(true)
                val bounds = LatLngBounds.Builder()
                // The bounds grow to the smallest box around every route point; for two points,
                // the box has those points as opposite corners.
                route.route.forEach(bounds::include)

                mMap?.apply {
                    path.getStartLatLng()?.let {
                        addMarker(MarkerOptions().position(it).icon(startIcon))
                    }
                    path.getEndLatLng()?.let {
                        addMarker(MarkerOptions().position(it).icon(endIcon))
                    }
                    path.getMidLatLng()?.let {
                        // Anchor (0.5, 0.9) puts the horizontal centre of the icon at 90% of its
                        // height on the midpoint, so the duration label sits mostly above the
                        // line.
                        addMarker(
                            MarkerOptions().position(it).anchor(ANCHOR_CENTER, ANCHOR_TOP).icon(
                                generateMidIcon(route.durationInMinutes)
                            )
                        )
                    }
                    // The camera is fitted to the whole route before the polyline is added; both
                    // use the same point list.
                    moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), boundsPadding))
                    addPolyline(polylineOptions)
                }
            }
    }

    /**
     * Inflates a new label view and renders it to a bitmap on every call. The text uses the
     * contrasting colour of the accent background so it stays readable.
     */
    private fun generateMidIcon(durationInMinutes: Int): BitmapDescriptor {
        val textColor = accentColor.getContrastingColor()
        val binding =
            OneWidgetPublicTransportPathInfoViewBinding.inflate(LayoutInflater.from(context))
        binding.tvTitle.setTextColor(textColor)

        binding.tvText.apply {
            // The minutes go into the format string as its argument; a route of 12 minutes passes
            // 12.
            text = context.getString(
                R.string.one_widget_public_transport_duration_format, durationInMinutes
            )
            setTextColor(textColor)
        }

        binding.root.apply {
            backgroundTintList = ColorStateList.valueOf(accentColor)
            // clipToOutline clips the content to the outline of the tinted background before it is
            // captured as a bitmap.
            clipToOutline = true
        }

        // Create the marker icon from text
        val iconFactory = IconGenerator(context)
        iconFactory.setContentView(binding.root)
        iconFactory.setBackground(null)

        return BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon())
    }

    private fun permissionRequestResult(isGranted: Boolean) {
        // A denial also sets the flag to false. If the map has not arrived yet, nothing changes
        // here, and onMapReady applies the permission state itself.
        mMap?.isMyLocationEnabled = isGranted
        mainViewModel.trackLocationPermissionDialogAnalyticsEvent(isGranted)
    }

    /**
     * Error states show the matching message, while Empty and any other non-success state show
     * nothing and leave the map at its default view.
     */
    private fun handleError(state: State<*>) {
        when (state) {
            is State.Error -> showError()
            is State.Empty -> {}
            is State.NetworkError -> showNetworkError()
            is State.NoConnectionError -> showNoConnection()
            else -> {}
        }
    }

    companion object {
        /**
         * Street-level zoom used only for the initial camera on the configured location.
         */
        private const val DEFAULT_ZOOM = 14F
        private const val ANCHOR_CENTER = 0.5f
        private const val ANCHOR_TOP = 0.9f
    }

}
