/*
 * Shows incidents as icons on a tiled map and reloads them whenever the visible area changes,
 * using the current filter. The MapView is built in onCreateView, and its layers, camera listener
 * and flow subscriptions are attached in onViewCreated, in that order. Camera changes call
 * viewModel.loadIncidents, and each Success state replaces the icons on the icon layer. Whether
 * the filter sheet is open is kept in the view model and synced both ways with the scaffold
 * through two LaunchedEffects. The filter count flows from mainViewModel into a badge view that
 * the options menu builds.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.map

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.MenuProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.compose.extensions.getContrastingColor
import de.galsator.endiosone.foundation.compose.ui.theme.common.extensions.tertiary
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.FilterBottomSheet
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.addMenuProvider
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.asColorState
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.getCategoryIconBackgroundColor
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.getCorneredDrawable
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.safeNavigate
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.base.BaseFragment
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.error.model.ErrorType
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.model.NewIncidentModel
import io.ralmetra.mapscore.map.loader.DataLoader
import io.ralmetra.mapscore.map.view.MapView
import io.ralmetra.mapscore.shared.map.camera.MapCamera2dListenerInterface
import io.ralmetra.mapscore.shared.map.coordinates.CoordinateSystemIdentifiers
import io.ralmetra.mapscore.shared.map.coordinates.RectCoord
import io.ralmetra.mapscore.shared.map.layers.icon.IconInfoInterface
import io.ralmetra.mapscore.shared.map.layers.icon.IconLayerCallbackInterface
import io.ralmetra.mapscore.shared.map.layers.icon.IconLayerInterface
import io.ralmetra.mapscore.shared.map.layers.tiled.raster.Tiled2dMapRasterLayerInterface
import io.ralmetra.mapscore.shared.map.loader.LoaderInterface
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MapFragment : BaseFragment() {

    internal val viewModel by viewModel<MapViewModel>()

    /**
     * Rebuilt in every onCreateView before the superclass view is built, and it is never reset to
     * null, so it stays usable through the whole view lifecycle.
     */
    internal var mapView: MapView? = null

    /**
     * Both layers are created in setupViews and dropped in onDestroyView. The icon layer receives
     * the icons from each Success state.
     */
    private var tiledLayer: Tiled2dMapRasterLayerInterface? = null
    private var iconLayer: IconLayerInterface? = null

    /**
     * Stays null until the options menu is created. Filter counts that arrive before then are
     * skipped through the safe calls in subscribeToVmState.
     */
    private var badgeTextView: TextView? = null

    /**
     * The result is ignored, so the camera moves to the user location whether the permission was
     * granted or denied.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()) {
        moveMapToMyLocation()
    }

    private val optionMenuProvider: MenuProvider by OptionMenuDelegate(R.menu.incident_reporting_map_menu) { menuItem ->
        optionsItemSelected(menuItem)
    }.apply {
        onCreateMenuListener = { menu ->
            val secondaryColor = ThemeComponent.commonColors.secondary
            val filterMenuItem = menu.findItem(R.id.map_menu_item_filter)
            // The inflated badge becomes the filter item's action view, and it must forward taps
            // itself through the click listener below.
            val badgeView = LayoutInflater.from(this@MapFragment.context)
                .inflate(R.layout.incident_reporting_badge_layout, null)

            badgeView.setOnClickListener {
                // Routes the tap through the same path as a normal menu selection, so the
                // filter-null check in optionsItemSelected still applies.
                optionsItemSelected(filterMenuItem)
            }

            val badgeTextView = badgeView.findViewById<TextView>(R.id.badge_text_view)
            badgeTextView.background = getCorneredDrawable(secondaryColor.asColorState(), 10F)
            badgeTextView.setTextColor(secondaryColor.getContrastingColor())


            // Kept so the filterCountState collector can update the badge text and visibility.
            this@MapFragment.badgeTextView = badgeTextView

            val badgeIcon = badgeView.findViewById<ImageView>(R.id.badge_icon)

            badgeIcon.setColorFilter(secondaryColor)

            filterMenuItem.actionView = badgeView

            // Runs only after the badge is stored, so any count this triggers through
            // filterCountState reaches the new view rather than a null reference.
            mainViewModel.updateFilterCount()
        }
    }

    @Composable
    override fun ScreenContent(savedInstanceState: Bundle?) {
        val state by viewModel.state.collectAsStateWithLifecycle()
        val filterParameterUiState by mainViewModel.filterUiState.collectAsStateWithLifecycle()
        // remember keeps the same state holder across recompositions, and the sheet content and
        // the first LaunchedEffect read its value.
        val isBottomSheetExpanded = remember { viewModel.isBottomSheetExpanded() }

        val scope = rememberCoroutineScope()
        val bottomSheetState = rememberBottomSheetScaffoldState()
        val isInitialSheetSync = remember { mutableStateOf(true) }

        BottomSheetScaffold(
            scaffoldState = bottomSheetState,
            sheetBackgroundColor = MaterialTheme.colors.background,
            sheetShape = MaterialTheme.shapes.small.copy(
                bottomStart = ZeroCornerSize,
                bottomEnd = ZeroCornerSize
            ),
            sheetPeekHeight = 0.dp,
            sheetContent = {
                FilterBottomSheet(
                    isExpanded = isBottomSheetExpanded.value,
                    filterIconBackgroundColor = mainViewModel.getCategoryIconBackgroundColor,
                    filterUiState = filterParameterUiState,
                    onClose = {
                        scope.launch {
                            // Clearing only closes the sheet and does not reload incidents.
                            bottomSheetState.bottomSheetState.collapse()
                        }
                    },
                    onFilter = { uiState ->
                        mainViewModel.applyIncidentFilter(uiState) {
                            // No bounds are passed here, unlike the camera listener; only the
                            // applied filter and the zoom currently read from mapView are used.
                            viewModel.loadIncidents(uiState, with(MapHelper) { mapView.getZoomLevel() })
                        }

                        scope.launch {
                            bottomSheetState.bottomSheetState.collapse()
                        }
                    },
                    onReset = {
                        mainViewModel.resetIncidentFilter { filterParameter ->
                            viewModel.loadIncidents(filterParameter, with(MapHelper) { mapView.getZoomLevel() })
                        }

                        scope.launch {
                            bottomSheetState.bottomSheetState.collapse()
                        }
                    }
                )
            }
        ) {
            // The factory returns the existing MapView, so recompositions keep the same native
            // view and its layers. If mapView is null, no map is drawn.
            mapView?.let { mapView -> AndroidView({ mapView }, Modifier.fillMaxSize()) }

            val tertiaryColor = MaterialTheme.colors.tertiary
            val contrastingWithTertiary = tertiaryColor.getContrastingColor()

            val secondaryColor = MaterialTheme.colors.secondary
            val contrastingWithSecondary = MaterialTheme.colors.onSecondary

            Box(Modifier.fillMaxSize()) {
                Column(
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = OneDimen.twoAndAHalfGridUnits),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Recenters the map on the user location without asking for permission again.
                    FloatingActionButton(
                        onClick = {
                            moveMapToMyLocation()
                        },
                        modifier = Modifier.padding(bottom = OneDimen.oneAndAHalfGridUnits),
                        backgroundColor = tertiaryColor,
                        contentColor = contrastingWithTertiary
                    ) {
                    }

                    // Clears the draft incident and its duplicates before navigating. If the
                    // filter check fails, the reset still happens, but navigation does not.
                    FloatingActionButton(
                        onClick = {
                            mainViewModel.updateNewIncidentModel(NewIncidentModel())
                            mainViewModel.clearIncidentDuplicates()

                            if (viewModel.isIncidentFilterNoNull())
                                safeNavigate(MapFragmentDirections.navToLocationSelectionFragment())
                        },
                        modifier = Modifier.padding(bottom = OneDimen.oneAndAHalfGridUnits),
                        backgroundColor = secondaryColor,
                        contentColor = contrastingWithSecondary
                    ) {
                    }
                }

                // The spinner appears only in the Loading state; other states are handled in
                // subscribeToVmState.
                if (state is StatefulViewModel.VmState.Loading)
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = secondaryColor
                    )
            }
        }

        // The sheet animation runs in the composition scope so it is not cancelled with the effect
        LaunchedEffect(isBottomSheetExpanded.value) {
            scope.launch {
                if (isBottomSheetExpanded.value) bottomSheetState.bottomSheetState.expand()
                else bottomSheetState.bottomSheetState.collapse()
            }
        }

        // Writes drags and taps on the sheet back into the view model. When the first effect
        // expands the sheet, this writes the same value back, and because that leaves the first
        // effect's key unchanged, the two effects do not loop.
        LaunchedEffect(bottomSheetState.bottomSheetState.isExpanded) {
            if (isInitialSheetSync.value) {
                isInitialSheetSync.value = false
                return@LaunchedEffect
            }
            viewModel.toggleBottomSheetState(bottomSheetState.bottomSheetState.isExpanded)
        }
    }

    /**
     * Returns null when no widget config is present.
     */
    override fun getNavBarTitle(): String? = mainViewModel.tileWidgetConfig?.mapScreenNavTitle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        mapView = MapView(requireContext())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resize mode is set while this screen's view exists, and onDestroyView switches back to pan.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The map screen always starts with the filter sorting state set to false.
        mainViewModel.updateFilterSortingState(false)
        // setupViews must run before setupEvents, because the icon layer has to exist before
        // setupEvents registers its callback handler. Otherwise iconLayer?.setCallbackHandler
        // would be skipped.
        setupViews()
        setupEvents()
        subscribeToVmState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tiledLayer = null
        // Icons are cleared before the reference is dropped, so the layer holds no markers after
        // the view is gone.
        iconLayer?.clear()
        iconLayer = null

        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    private fun setupViews() {
        addMenuProvider(optionMenuProvider)
        // Tiles are cached in the activity cache directory, with a limit of 50 × 1024 × 1024 =
        // 52,428,800 bytes.
        val loader = DataLoader(
            requireContext(),
            requireActivity().cacheDir,
            50L * 1024L * 1024L,
            ""
        )

        // A raster tile layer is created from MapHelper's config, with this single loader as its
        // only source.
        tiledLayer = Tiled2dMapRasterLayerInterface.create(
            MapHelper.layerConfig, arrayListOf<LoaderInterface>(loader))
        iconLayer = IconLayerInterface.create()

        // Asked each time the view is set up, and the result callback then moves the camera.
        locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)

        mapView?.also {
            // initialSetup runs before any layer is added. The tiled layer is then added first and
            // the icon layer second.
            with(MapHelper) { it.initialSetup(viewLifecycleOwner.lifecycle) }

            tiledLayer?.asLayerInterface()?.let { mapView!!.addLayer(it) }
            iconLayer?.asLayerInterface()
                ?.let { mapView!!.addLayer(it) }
        }
    }

    private fun setupEvents() {
        mapView?.also { nonNullMapView ->
            nonNullMapView.camera.addListener(object : MapCamera2dListenerInterface() {
                override fun onVisibleBoundsChanged(visibleBounds: RectCoord, zoom: Double) {
                    // Converts the bounds to EPSG:4326 before comparing or loading, so
                    // currentVisibleBound always holds coordinates in that system.
                    val visibleBoundsCoord = nonNullMapView.requireMapInterface().coordinateConverterHelper.convertRect(
                        CoordinateSystemIdentifiers.EPSG4326(), visibleBounds)

                    // Reload incidents only when the visible area actually changed
                    if (!MapHelper.isVisibleBoundsChanged(visibleBoundsCoord, viewModel.currentVisibleBound.value)) return

                    // The camera reports a zoom scale, and loadIncidents expects a level, so the
                    // value is converted here.
                    val zoomLevel = MapHelper.convertZoomScaleToLevel(zoom)

                    // Stored before loading, so the next camera callback compares against these
                    // bounds and skips reloads until they change.
                    viewModel.updateCurrentVisibleBound(visibleBoundsCoord)
                    viewModel.loadIncidents(
                        mainViewModel.filterUiState.value,
                        zoomLevel,
                        visibleBoundsCoord
                    ) {
                        // Passed as the completion action of loadIncidents, which decides when it
                        // runs.
                        mainViewModel.initializeFilterUiState()
                    }
                }

                override fun onRotationChanged(angle: Float) {

                }

                override fun onMapInteraction() {

                }

            })
        }

        iconLayer?.setCallbackHandler(object : IconLayerCallbackInterface() {
            override fun onClickConfirmed(icons: ArrayList<IconInfoInterface>): Boolean {
                // Only the first icon in the click is used. A non-numeric identifier makes toInt
                // throw, and an empty list or null identifier does nothing.
                icons.firstOrNull()?.identifier?.let { iconId ->
                    mainViewModel.getIncidentDetailById(iconId.toInt(), MapFragmentDirections.navToErrorFragment(ErrorType.INCIDENT_DETAIL))
                }

                // Returns true for every confirmed click, including ones with no usable icon.
                return true
            }
        })
    }

    private fun subscribeToVmState() {
        // Each Success replaces the whole icon set, and Loading is shown only in the composable
        // spinner.
        collectFlowLifeCycleAware(viewModel.state) { state ->
            when (state) {
                is StatefulViewModel.VmState.Success -> {
                    iconLayer?.setIcons(state.data)
                }
                is StatefulViewModel.VmState.NoConnectionError -> {
                    showNoConnection()
                }
                else -> {}
            }
        }

        collectFlowLifeCycleAware(viewModel.viewEvents) { event ->
            when (event) {
                is StatefulViewModel.ViewEvent.NavigateTo -> findNavController().navigate(
                    event.navDirection
                )
                else -> {

                }
            }
        }

        // A count of 0 hides the badge, and a count of 3 shows it with the text "3".
        collectFlowLifeCycleAware(mainViewModel.filterCountState) { count ->
            badgeTextView?.visibility = if (count > 0) View.VISIBLE else View.GONE
            badgeTextView?.text = count.toString()
        }
    }

    internal fun moveMapToMyLocation() {
        // The position comes from viewModel.getUserCurrentLocation, and the true argument animates
        // the move.
        mapView?.camera?.moveToCenterPositionZoom(viewModel.getUserCurrentLocation(), 10_000.0, true)
    }

    internal fun optionsItemSelected(menuItem: MenuItem): Boolean {
        // Both branches require isIncidentFilterNoNull; otherwise the tap does nothing, but the
        // method still returns true.
        when {
            menuItem.itemId == R.id.map_menu_item_filter && viewModel.isIncidentFilterNoNull() -> {
                // Only the view-model state changes here, and the LaunchedEffect keyed on
                // isBottomSheetExpanded then expands the scaffold sheet.
                viewModel.toggleBottomSheetState(true)
            }
            menuItem.itemId == R.id.map_manu_item_list && viewModel.isIncidentFilterNoNull() -> {
                safeNavigate(MapFragmentDirections.navToIncidentListFragment())
            }
        }

        return true
    }
}
