/*
 * Shows pharmacies on a Compose map screen for one widget, with tabs, a detail bottom sheet, a
 * loading spinner and error messages. onCreate reloads the Koin modules, builds the UI and starts
 * watching network state, while PharmaciesViewModel holds the map, list and sheet state. Camera
 * moves feed isUserMoved, and only a large pan or a zoom change triggers a data reload for the
 * visible region. The location permission request and location fetch run as composition effects.
 * The screen closes itself on resume when the view model has no config.
 */
package de.galsator.endiosone.oneWidgetPharmacies.screens.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.compose.extensions.toComposeColor
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.context.showError
import de.galsator.endiosone.foundation.context.showLostConnectionToast
import de.galsator.endiosone.foundation.context.showNetworkError
import de.galsator.endiosone.foundation.context.showNoConnection
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.state.NetworkFlowState
import de.galsator.endiosone.foundation.network.state.NetworkStateFlow
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetPharmacies.R
import de.galsator.endiosone.oneWidgetPharmacies.di.pharmaciesKoinModules
import de.galsator.endiosone.oneWidgetPharmacies.screens.PharmaciesViewModel
import de.galsator.endiosone.oneWidgetPharmacies.screens.model.OnLoading
import de.galsator.endiosone.oneWidgetPharmacies.screens.model.PharmaciesUiState
import de.galsator.endiosone.oneWidgetPharmacies.screens.views.bottomSheet.DetailBottomSheetState
import de.galsator.endiosone.oneWidgetPharmacies.screens.views.bottomSheet.DetailBottomSheetView
import de.galsator.endiosone.oneWidgetPharmacies.screens.views.map.GoogleMapView
import de.galsator.endiosone.oneWidgetPharmacies.screens.views.map.MapState
import de.galsator.endiosone.oneWidgetPharmacies.screens.views.map.move
import de.galsator.endiosone.oneWidgetPharmacies.screens.views.map.updatePosition
import de.galsator.endiosone.oneWidgetPharmacies.screens.views.oneTabView.OneTabView
import de.galsator.endiosone.oneWidgetPharmacies.screens.views.oneTabView.TabItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

internal class PharmaciesMapActivity : AppCompatActivity() {

    private val logger: OneLogger by inject()
    private val tag = "PharmaciesMapActivity"

    /**
     * Zoom seen on the previous isUserMoved call, so each zoom change is reported once; starts at
     * INITIAL_ZOOM to match the initial camera.
     */
    private var cameraZoom = INITIAL_ZOOM

    private val networkStateFlow: NetworkStateFlow by inject()

    /**
     * Falls back to -1 when the launching intent has no EXTRA_WIDGET_ID, for example when it was
     * not built through callingIntent.
     */
    private val widgetId: Long by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1) }

    /**
     * The widget id is passed to Koin as a parameter, so the view model is created for this
     * widget.
     */
    private val viewModel: PharmaciesViewModel by viewModel { parametersOf(widgetId) }

    /**
     * Uses title when it is not blank, otherwise tileTitle, otherwise an empty string. Being lazy,
     * it is fixed at first read and does not follow later config changes.
     */
    private val toolbarTitle: String by lazy {
        viewModel.configValues?.title?.takeIf { !it.isBlank() }
            ?: viewModel.configValues?.tileTitle ?: ""
    }

    @OptIn(ExperimentalPermissionsApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unloading before loading makes sure a fresh copy of the module definitions is
        // registered, even if an earlier instance already loaded them.
        unloadKoinModules(pharmaciesKoinModules)
        loadKoinModules(pharmaciesKoinModules)

        // onCreate also runs after recreation, so this event is sent again on each configuration
        // change.
        viewModel.trackEvent(eventType = EventType.WIDGET_OPENED)

        setContent {
            val locationPermissionState = rememberPermissionState(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            val mapState: MapState = viewModel.mapState.value
            // The camera state is saved across recreation. It starts at the last known location at
            // INITIAL_ZOOM only when no saved state exists.
            val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
                CameraPositionState().apply {
                    updatePosition(mapState.lastKnownLocation, INITIAL_ZOOM)
                }
            }
            val pharmaciesUiState by viewModel.pharmaciesUiState

            // The permission request is launched once on entry. HandleLocationPermission then
            // fetches the location again each time the status changes, including after the user
            // answers.
            RequestLocationPermission(locationPermissionState)

            HandleLocationPermission(locationPermissionState.status, cameraPositionState)

            OneTheme {
                Scaffold(
                    topBar = {
                        OneToolbar()
                    }
                ) { innerPadding ->
                    GoogleMapView(
                        modifier = Modifier.padding(top = innerPadding.calculateTopPadding()),
                        state = mapState,
                        cameraPositionState = cameraPositionState,
                        onClusterItemClick = viewModel::onClusterItemClick,
                        onCameraPositionChange = { position ->
                            if (isUserMoved(cameraPositionState.position)) {
                                // Reloading only happens after isUserMoved passes, so small pans
                                // at the same zoom do not query again. Passes null when the map
                                // projection is not yet available.
                                viewModel.updateLastKnownLocation(position)
                                viewModel.loadData(cameraPositionState.projection?.visibleRegion)
                            }
                        }
                    ) {
                        // Keyed on Unit, so the first load and the screen-view event run once when
                        // the map content enters composition, not on every recomposition.
                        LaunchedEffect(Unit) {
                            viewModel.loadData(cameraPositionState.projection?.visibleRegion)
                            viewModel.trackEvent(
                                view = "Kartenansicht: Notdienste",
                                eventType = EventType.SCREEN_VIEW
                            )
                        }
                        // Text size, tab items and the active tab all come from the view model. A
                        // tab click moves the camera and reloads through onTabSelected.
                        OneTabView(
                            modifier = Modifier.padding(16.dp),
                            textSize = viewModel.fetchTabTextSize(defaultValue = resources.getDimension(R.dimen.pharmacies_tab_layout_text_size)),
                            tabs = viewModel.tabItems,
                            activeTab = viewModel.activeTabItem,
                            onTabSelected = { tabItem ->
                                onTabSelected(tabItem, cameraPositionState)
                            }
                        )
                        // The spinner is composed only while the UI state is loading, and it is
                        // drawn over the map and tabs.
                        pharmaciesUiState?.OnLoading {
                            LoadingView()
                        }
                    }
                }
                // Placed after the Scaffold inside OneTheme, so the sheet is composed after the
                // map screen.
                BottomSheet()
            }

            // Sits outside OneTheme because it only triggers side effects and draws nothing.
            HandleError(pharmaciesUiState)
        }
        applyTheming()
        observeNetworkState()
    }

    @Composable
    private fun BottomSheet() {
        // Builds the click event name from the target and the current detail model's info name.
        // Target "CALL" with name "Foo" gives "CALL - Foo", while "NAVIGATION" sends just "Foo",
        // which may be null.
        DetailBottomSheetView(
            state = viewModel.detailBottomSheetState.value,
            eventListener = { target, contextName ->
                val infoModelName = OneDetailService.detailModel.infoModel?.name
                val eventName =
                    if (target != "NAVIGATION") "$target - $infoModelName" else infoModelName
                viewModel.trackEvent(
                    view = contextName,
                    clickTarget = eventName,
                    eventType = EventType.OPTIONAL_INTERACTION
                )
            },
            onClosed = viewModel::resetDetailBottomSheetState,
            onStateChangedListener = viewModel::trackBottomSheetStateAnalyticsEvents
        )
    }

    override fun onResume() {
        super.onResume()

        // Without config values there is nothing to show, so the screen closes. This runs on every
        // resume, not only the first.
        if (viewModel.configValues == null) {
            finish()
        }
    }

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    private fun RequestLocationPermission(locationPermissionState: PermissionState) {
        // The request runs once per entry into composition. Saved camera state is restored after
        // recreation, but this request is launched again.
        LaunchedEffect(Unit) {
            // Automatically launch the permission request when the composable enters the composition
            locationPermissionState.launchPermissionRequest()
        }
    }

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    private fun HandleLocationPermission(permissionStatus: PermissionStatus, cameraPositionState: CameraPositionState) {
        // This function will be called whenever the permission status changes
        LaunchedEffect(permissionStatus) {
            // The status is the effect key, so the location is fetched on first composition and
            // again whenever the status changes, whether granted or denied. When granted, the data
            // is loaded again once the fix arrives (the first load ran at the location held before).
            viewModel.getUserLocation {
                if (permissionStatus.isGranted) viewModel.loadData(cameraPositionState.projection?.visibleRegion)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Closes the screen for the action bar's home button; other items go to the default
            // handling.
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    @Composable
    private fun OneToolbar() {
        // Styles come from Koin inside composition, and a missing solid background colour falls
        // back to 0.
        val styles: OneStyles by inject()
        val backgroundColor =
            (styles.toolbar.attributes.colorsBackground?.solid ?: 0).toComposeColor()

        TopAppBar(
            title = {
                Text(text = toolbarTitle, style = MaterialTheme.typography.h3)
            },
            navigationIcon = {
                IconButton(onClick = { finish() }) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back"
                    )
                }
            },
            backgroundColor = backgroundColor
        )
    }

    @Composable
    private fun LoadingView() {
        // Visibility is always true, so the indicator fills the screen whenever OnLoading composes
        // this view.
        AnimatedVisibility(
            visible = true,
            modifier = Modifier.fillMaxSize(),
            enter = EnterTransition.None,
            exit = fadeOut()
        ) {
            CircularProgressIndicator()
        }
    }

    @Composable
    private fun HandleError(pharmaciesUiState: PharmaciesUiState<*>?) {
        // This will be triggered every time [pharmaciesUiState] changes
        LaunchedEffect(pharmaciesUiState) {
            // The effect is keyed on the state, so each new error state shows one message.
            // Recomposing with the same state does not repeat it. Empty results show a long toast,
            // and the loading and success states do nothing.
            when (pharmaciesUiState) {
                is PharmaciesUiState.Error -> {
                    viewModel.trackEvent(view = "Genereller Fehler", eventType = EventType.POP_UP_VIEW)
                    showError()
                }

                is PharmaciesUiState.Empty -> showToast()
                is PharmaciesUiState.NetworkError -> showNetworkError()
                is PharmaciesUiState.NoConnectionError -> showNoConnection()
                else -> {}
            }
        }
    }

    private fun onTabSelected(
        tabItem: TabItem,
        cameraPositionState: CameraPositionState
    ) {
        // The camera is moved before the visible region is read, so onTabSelected gets the region
        // after the move to the tab's origin.
        cameraPositionState.move(viewModel.getOriginLocation(tabItem))
        viewModel.onTabSelected(tabItem, cameraPositionState.projection?.visibleRegion)
    }

    /**
     * Shows a toast whenever the internet connection is lost.
     */
    private fun observeNetworkState() {
        // flowWithLifecycle only collects while the activity is at least STARTED, so losing the
        // connection in the background shows no toast. collectLatest keeps only the newest state.
        lifecycleScope.launch {
            networkStateFlow.networkState.flowWithLifecycle(lifecycle).collectLatest { state ->
                if (state == NetworkFlowState.NO_CONNECTION) {
                    showLostConnectionToast()
                }
            }
        }
    }

    /**
     * This function decides if the user made any significant change in the map:
     * when the user moved a distance over [MOVE_DISTANCE] meters or changed the
     * zoom it will return true
     */
    private fun isUserMoved(
        cameraPosition: CameraPosition
    ): Boolean {

        // Compares the camera target with the view model's stored last known location, not with
        // the previous camera position.
        val newLocation = cameraPosition.target
        val oldLocation = (viewModel.mapState.value.lastKnownLocation)
        var userMoved = true
        val userZoomed: Boolean
        val results = floatArrayOf(0f)
        // distanceBetween writes the distance in metres into results[0]. For example, a target
        // 2500 m away gives userMoved true, and 1500 m gives false.
        Location.distanceBetween(
            newLocation.latitude,
            newLocation.longitude,
            oldLocation.latitude,
            oldLocation.longitude,
            results
        )
        val distance = results[0]
        userMoved = distance > MOVE_DISTANCE
        logger.d(tag, "userMoved: $userMoved")

        val zoom = cameraPosition.zoom
        // Exact float comparison, so any zoom change counts. cameraZoom is updated at once, so a
        // later call at the same zoom returns false unless the distance rule applies.
        userZoomed = zoom != cameraZoom
        cameraZoom = zoom
        logger.d(tag, "userZoomed: $userZoomed")

        // A 1500 m pan with the zoom going from 12 to 13 returns true through the zoom, and a 1500
        // m pan at unchanged zoom returns false.
        return userMoved || userZoomed
    }

    private fun showToast() {
        // Uses the application context with a long duration to report an empty pharmacy list.
        Toast.makeText(
            applicationContext,
            R.string.one_widget_pharmacies_error_list_empty,
            Toast.LENGTH_LONG
        ).show()
    }

    companion object {
        const val EXTRA_WIDGET_ID = "widgetId"

        /**
         * Initial camera zoom. Default is 12.
         */
        private const val INITIAL_ZOOM = 12.0f

        /**
         * Camera move distance in meters. Default is 2000 (2 km).
         */
        private const val MOVE_DISTANCE = 2000.0f

        /**
         * Builds the only intent this class reads, with the widget id stored under EXTRA_WIDGET_ID
         * for the lazy widgetId.
         */
        fun callingIntent(context: Context, widgetId: Long): Intent {
            val intent = Intent(context, PharmaciesMapActivity::class.java)
            intent.putExtra(EXTRA_WIDGET_ID, widgetId)
            return intent
        }
    }
}
