/*
 * Lets the user pick an incident location on a tiled map, either by tapping the map or by choosing
 * an address search result, and writes the choice into the shared new-incident model on
 * mainViewModel. A MapView is created in onCreateView and embedded in the Compose screen.
 * setupViews then attaches a raster tile layer that also reports taps, plus an icon layer for the
 * marker. subscribeToVmState moves the camera and redraws the marker whenever the view model emits
 * camera state, and it turns error events into a retry dialog. Every chosen location goes through
 * validateDomainAndCheckIncidentDuplicates, whose duplicate result is shown as a panel by
 * ScreenContent.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController

import de.galsator.endiosone.foundation.compose.extensions.getContrastingColor
import de.galsator.endiosone.foundation.compose.ui.theme.common.extensions.getTertiary
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList.IncidentResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.safeNavigate
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.base.BaseFragment
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.incidentDuplicates.views.IncidentDuplicatesPanel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.addressSearch.AddressSearchLazyColumn
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.addressSearch.SearchTextField
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.model.AddressSearchModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.model.LocationSelectionBottomViewButtonType
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.model.LocationSelectionErrorType
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.map.MapHelper
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.map.MapHelper.toCoord
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.map.MapHelper.toLocationModel

import io.ralmetra.mapscore.graphics.BitmapTextureHolder
import io.ralmetra.mapscore.map.loader.DataLoader
import io.ralmetra.mapscore.map.view.MapView
import io.ralmetra.mapscore.shared.graphics.common.Vec2F
import io.ralmetra.mapscore.shared.graphics.objects.TextureHolderInterface
import io.ralmetra.mapscore.shared.map.coordinates.Coord
import io.ralmetra.mapscore.shared.map.coordinates.CoordinateSystemIdentifiers
import io.ralmetra.mapscore.shared.map.layers.icon.IconFactory
import io.ralmetra.mapscore.shared.map.layers.icon.IconLayerInterface
import io.ralmetra.mapscore.shared.map.layers.icon.IconType
import io.ralmetra.mapscore.shared.map.layers.tiled.raster.Tiled2dMapRasterLayerInterface
import io.ralmetra.mapscore.shared.map.loader.LoaderInterface

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Relies on BaseFragment for mainViewModel, getWidgetConfig, safeNavigate and the lifecycle-aware
 * flow collection. The map layer fields are set up in setupViews and released in onDestroyView.
 */
internal class LocationSelectionFragment : BaseFragment() {

    /**
     * Replaced on every onCreateView and null before it, so ScreenContent and the camera collector
     * skip map work while it is null.
     */
    private var mapView: MapView? = null
    /**
     * Holds at most one marker, because setIconToTheMap clears the layer before adding an icon.
     * Nulled in onDestroyView.
     */
    private var iconLayer: IconLayerInterface? = null
    /**
     * Raster tile layer that also carries the map tap listener. Its callback handler is removed in
     * onDestroyView.
     */
    private var tiledLayer: Tiled2dMapRasterLayerInterface? = null
    /**
     * Passes the location-selection config and the already chosen location converted to a Coord.
     * That coordinate is null when the new-incident model has no location yet.
     */
    private val viewModel: LocationSelectionViewModel by viewModel {
        parametersOf(mainViewModel.tileWidgetConfig?.locationSelection, mainViewModel.newIncidentModel.location?.toCoord())
    }

    /**
     * Lazy, so the theme style is read once, on first use. Falls back to black when the group
     * background style defines no solid color.
     */
    private val backgroundColor by lazy {
        ThemeComponent.styles.view.groupBackgroundStyle.attributes.colorsBackground?.solid ?: Color.BLACK
    }

    /**
     * Each access loads the drawable again through requireContext(), so iconTexture gets separate
     * instances to tint differently. It throws if the fragment is not attached.
     */
    private val circleDrawable: Drawable?
        get() = ContextCompat.getDrawable(requireContext(), R.drawable.ic_incident_report_circle)

    /**
     * Yields an empty title when there is no widget config, no location-selection section or no
     * title.
     */
    override fun getNavBarTitle(): String = widgetConfig?.locationSelection?.screenNavTitle.orEmpty()

    /**
     * The MapView is created before the base view is built, so ScreenContent and setupViews find
     * it non-null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mapView = MapView(requireContext())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Layers are created before the view model flows are collected, so a camera state that asks
     * for an icon finds iconLayer ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        subscribeToVmState()
    }

    @Composable
    override fun ScreenContent(savedInstanceState: Bundle?) {

        val incidentDuplicatesState by mainViewModel.incidentDuplicatesState.collectAsStateWithLifecycle()
        val addressSearchText by viewModel.addressSearchTextState.collectAsStateWithLifecycle()
        val searchedAddressState by viewModel.searchedAddressState.collectAsStateWithLifecycle()
        val state by viewModel.state.collectAsStateWithLifecycle()
        val bottomViewUiState by viewModel.bottomViewUiState.collectAsStateWithLifecycle()

        Box(modifier = Modifier.fillMaxSize()) {

            // The factory returns the existing MapView instead of building a new one, so the
            // instance shown on screen is the one setupViews configured.
            mapView?.run {
                AndroidView(
                    factory = { this },
                    modifier = Modifier.fillMaxSize()
                )
            }

            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                SearchTextField(
                    modifier = Modifier.padding(top = OneDimen.twoGridUnits),
                    placeholderText = viewModel.screenConfigValues?.addressSearchBarHint.orEmpty(),
                    addressSearchText,
                    onValueChange = {
                        viewModel.onSearchTextChange(it)
                    }
                )
                Box(
                    modifier = Modifier
                        .padding(top = OneDimen.oneGridUnits)
                        .padding(horizontal = OneDimen.twoGridUnits)
                        .weight(1f, fill = true)
                        .fillMaxWidth()
                ) {
                    // Recenters the camera on userCurrentLocation at the same zoom value of
                    // 10000.0 that setupViews starts with.
                    FloatingActionButton(
                        modifier = Modifier
                            .padding(bottom = OneDimen.oneAndAHalfGridUnits)
                            .align(Alignment.BottomEnd),
                        onClick = {
                            viewModel.updateMapCameraState(viewModel.getUserCurrentLocation(), 10000.0, false)
                        },
                        backgroundColor = MaterialTheme.colors.getTertiary(),
                        contentColor = MaterialTheme.colors.getTertiary().getContrastingColor()
                    ) {
                    }
                    // These are composed after the button inside the same Box, so the duplicates
                    // panel, the search results and any loading indicator draw over the button.
                    HandleIncidentDuplicatesResult(incidentDuplicatesState)
                    HandleAddressSearchResult(this, searchedAddressState)
                    HandleDefaultState(this, state)
                }
                Spacer(modifier = Modifier.size(OneDimen.halfGridUnits))
                // NAVIGATION moves on to the category screen and ALTERNATIVE opens the
                // alternativeUrl from the current bottom state. Any other button type is ignored.
                LocationSelectionBottomView(
                    footerModel = bottomViewUiState,
                    onClick = {
                        when (it) {
                            LocationSelectionBottomViewButtonType.NAVIGATION -> {
                                val directions = LocationSelectionFragmentDirections.navToCategoryFragment()
                                safeNavigate(directions)
                            }
                            LocationSelectionBottomViewButtonType.ALTERNATIVE -> {
                                viewModel.openWebUrl(bottomViewUiState.alternativeUrl)
                            }
                            else -> {}
                        }
                    }
                )
            }
        }
    }

    /**
     * Each read returns a new lambda, and each invoke builds a fresh three-layer drawable in array
     * order. Index 0 is a circle tinted with the background color, index 1 a circle tinted with
     * the secondary color, and index 2 the drop tinted with the secondary's contrasting color. If
     * the half grid unit were 8 px, layer 1 would sit 8 px inside layer 0 on every side, leaving
     * an 8 px ring of background color, and the drop would sit one grid unit in.
     */
    private val iconTexture: () -> TextureHolderInterface
        get() = {
            val drawableBackground = circleDrawable.also { it?.setTint(backgroundColor) }
            val circleColor = ThemeComponent.commonColors.secondary
            val drawableCircle = circleDrawable?.also { it.setTint(circleColor) }
            val dropDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_incident_report_drop)?.also {
                    it.setTint(circleColor.getContrastingColor())
                }

            val paddingSize = resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.half_grid_unit)
            val dropPaddingSize = resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit)
            val layer = LayerDrawable(arrayOf(drawableBackground, drawableCircle, dropDrawable)).apply {
                setLayerInset(1, paddingSize, paddingSize, paddingSize, paddingSize)
                setLayerInset(2, dropPaddingSize, dropPaddingSize, dropPaddingSize, dropPaddingSize)
            }
            BitmapTextureHolder(layer)
        }

    /**
     * Only the layers are released here. The map view itself is bound to the view lifecycle
     * through MapHelper.initialSetup.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tiledLayer?.removeCallbackHandler()
        tiledLayer = null
        iconLayer?.clear()
        iconLayer = null
    }

    private fun setupViews() {
        // The cache limit evaluates to 50 * 1024 * 1024 = 52,428,800 bytes, stored in the activity
        // cache directory.
        val loader = DataLoader(requireContext(), requireActivity().cacheDir, 50 * 1024 * 1024, "")
        // The layer is built from the shared MapHelper.layerConfig, with this DataLoader as its
        // only loader.
        tiledLayer = Tiled2dMapRasterLayerInterface.create(MapHelper.layerConfig, arrayListOf<LoaderInterface>(loader))
        mapView?.let { mapView ->
            with(MapHelper) { mapView.initialSetup(viewLifecycleOwner.lifecycle) }
            // The icon layer is created only when a map view exists, so iconLayer stays null
            // otherwise.
            iconLayer = IconLayerInterface.create()
            mapView.camera.setZoom(10000.0, false)
            tiledLayer?.also {
                // The tile layer is not added directly. It goes in wrapped by
                // MapHelper.onMapClickListener, whose callback receives the tapped coordinate in
                // the map's own coordinate system.
                mapView.addLayer(
                    with(MapHelper) { it.onMapClickListener { coord ->
                        // Reverse geocoding is done with the tapped coordinate converted to EPSG:4326
                        val result = mapView
                            .requireMapInterface()
                            .coordinateConverterHelper
                            .convert(CoordinateSystemIdentifiers.EPSG4326(), coord)
                        // The camera moves using the original coordinate. Only the reverse
                        // geocoding request uses the converted one. Once geocoding returns a
                        // location, the shared incident model is updated before validation starts.
                        viewModel.updateMapCameraState(coord)
                        viewModel.getReverseResults(result) { location ->
                            val clone = mainViewModel.newIncidentModel.copy(location = location)
                            mainViewModel.updateNewIncidentModel(clone)
                            validateDomainAndCheckIncidentDuplicates(location)
                        }
                    }.asLayerInterface() }
                )
            }
            // The icon layer is added last, after the tile layer, in the map's layer order.
            iconLayer?.asLayerInterface()?.also { mapView.addLayer(it) }
        }
    }

    private fun subscribeToVmState() {
        // A null zoom keeps the camera's current zoom. The marker is replaced only when
        // shouldUpdateIcon is set, so some camera moves leave the marker where it was.
        collectFlowLifeCycleAware(viewModel.mapCameraUiState) { mapCameraUiState ->
            mapView?.let { mapView ->
                mapView.apply {
                    camera.moveToCenterPositionZoom(mapCameraUiState.coord, mapCameraUiState.zoom ?: camera.zoom, animated = true)
                    if (mapCameraUiState.shouldUpdateIcon) setIconToTheMap(mapCameraUiState.coord)
                }
            }
        }

        // Only Action events are handled, and their first argument is taken as the error type.
        // CheckDomain retry re-validates the stored location and does nothing if none is stored.
        // GeocoderReverse retry repeats reverse geocoding for the coordinate carried in the error,
        // then stores the result in the shared incident model and validates it.
        collectFlowLifeCycleAware(viewModel.viewEvents) { viewEvent ->
            when (viewEvent) {
                is ViewEvent.Action -> {
                    when (val errorType = viewEvent.args.firstOrNull() as LocationSelectionErrorType) {

                        is LocationSelectionErrorType.CheckDomain -> {
                            showErrorDialog {
                                mainViewModel.newIncidentModel.location?.also {
                                    validateDomainAndCheckIncidentDuplicates(it)
                                }
                            }
                        }

                        is LocationSelectionErrorType.GeocoderReverse -> {
                            showErrorDialog {
                                viewModel.getReverseResults(errorType.coord) {
                                    val clone = mainViewModel.newIncidentModel.copy(location = it)
                                    mainViewModel.updateNewIncidentModel(clone)
                                    validateDomainAndCheckIncidentDuplicates(it)
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Builds a square icon whose sides equal the eight-grid-unit dimension, with a freshly built
     * texture each time. Clearing before adding keeps a single marker on the map.
     */
    private fun setIconToTheMap(coord: Coord) {

        val iconSize = resources.getDimension(de.galsator.endiosone.foundation.views.utils.R.dimen.eight_grid_unit)
        val icon = IconFactory.createIcon(
            "Icon",
            coord,
            iconTexture.invoke(),
            Vec2F(iconSize, iconSize),
            IconType.INVARIANT
        )
        iconLayer?.apply {
            clear()
            add(icon)
        }
    }

    /**
     * Cancel leaves the screen through navigateUp. When no positive action is given, the default
     * is an empty lambda.
     */
    private fun showErrorDialog(onPositiveButtonClicked: () -> Unit = {}) {
        OneDialog(requireContext())
            .apply {
                setMessage(getString(R.string.incident_report_error_something_went_wrong))
                setPositiveButton(getString(R.string.incident_report_try_again), onPositiveButtonClicked)
                setNegativeButton(getString(R.string.incident_report_cancel)) {
                    findNavController().navigateUp()
                }
            }
            .show()
    }

    /**
     * The duplicate check is passed as the callback to validateLocationDomain. It therefore runs
     * only when the view model invokes that callback, and it uses this location's latitude and
     * longitude.
     */
    private fun validateDomainAndCheckIncidentDuplicates(locationModel: LocationModel) {
        viewModel.validateLocationDomain(locationModel) {
            mainViewModel.checkForIncidentDuplicates(latitude = locationModel.latitude, longitude = locationModel.longitude)
        }
    }

    /**
     * Shows the outcome of the address search. Loading puts a spinner at the top center of the
     * box. Success lists the addresses, and Empty shows the configured no-results text. Picking an
     * address clears the search state, moves the camera, stores the location in the shared
     * incident model and then validates it, the same sequence a map tap triggers.
     */
    @Composable
    private fun HandleAddressSearchResult(boxScope: BoxScope, state: VmState<List<AddressSearchModel>>) {
        when (state) {
            is VmState.Error -> showError()
            is VmState.NetworkError -> showNetworkError()
            is VmState.NoConnectionError -> showNoConnection()
            is VmState.Loading -> {
                with(boxScope) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.TopCenter),
                        color = MaterialTheme.colors.secondary
                    )
                }
            }
            is VmState.Success -> {
                AddressSearchLazyColumn(
                    searchResults = state.data,
                    onItemClicked = { addressModel ->
                        val locationModel = addressModel.toLocationModel()
                        viewModel.clearAddressSearchState()
                        viewModel.updateMapCameraState(locationModel.toCoord())
                        val clone = mainViewModel.newIncidentModel.copy(location = locationModel)
                        mainViewModel.updateNewIncidentModel(clone)
                        validateDomainAndCheckIncidentDuplicates(locationModel)
                    },
                )
            }
            is VmState.Empty -> {
                Text(
                    text = viewModel.screenConfigValues?.addressSearchNoResultsText.orEmpty(),
                    modifier = Modifier
                        .background(MaterialTheme.colors.background, MaterialTheme.shapes.small)
                        .padding(OneDimen.twoGridUnits),
                    textAlign = TextAlign.Center
                )
            }
            else -> {}
        }
    }

    /**
     * A panel appears only for a successful, non-empty result while tileWidgetConfig is present.
     * Its button navigates to the duplicates list by destination id, using findNavController
     * directly instead of safeNavigate.
     */
    @Composable
    private fun HandleIncidentDuplicatesResult(state: VmState<List<IncidentResponse>>) {
        when (state) {

            is VmState.Success -> {
                if (state.data.isNotEmpty()) {
                    mainViewModel.tileWidgetConfig?.apply {
                        IncidentDuplicatesPanel(
                            title = incidentDuplicatesListScreenNavTitle,
                            description = incidentDuplicatesPanelDescription,
                            onClick = {
                                findNavController().navigate(R.id.incidentDuplicatesListFragment)
                            }
                        )
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Shows the view model's general state. Its spinner is centered, which keeps it apart from the
     * address-search spinner at the top. Success and any other state draw nothing here.
     */
    @Composable
    private fun HandleDefaultState(boxScope: BoxScope, state: VmState<Any>) {
        when (state) {
            is VmState.Error -> showError()
            is VmState.NetworkError -> showNetworkError()
            is VmState.NoConnectionError -> showNoConnection()
            is VmState.Loading -> {
                with(boxScope) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = MaterialTheme.colors.secondary
                    )
                }
            }
            else -> { }
        }
    }
}
