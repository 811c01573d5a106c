/*
 * Draws a map of pharmacy markers, groups nearby markers into clusters and passes camera and tap
 * events back to the caller. GoogleMapView hosts the map and shows only the items inside the
 * current projection's visible bounds. Tapping a cluster animates the camera to fit that cluster's
 * items, while tapping a single item hands it to the caller. Once the map reports it has loaded,
 * onMapReady runs and camera moves made by the user are reported. Whenever the state's last known
 * location changes, the camera re-centres on it and keeps the current zoom.
 */
package de.galsator.endiosone.oneWidgetPharmacies.screens.views.map

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.clustering.Clustering

import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.oneWidgetPharmacies.domain.models.OneWidgetPharmaciesPharmacyMergedModel

import kotlinx.coroutines.launch

/**
 * Padding in pixels around a cluster's bounds when zooming into it, so markers at the edge stay
 * clear of the map border.
 */
private const val MAP_BOUNDS_PADDING = 75

/**
 * Passed as minZoomPreference, so the map never zooms out past this level.
 */
private const val MIN_ZOOM = 6f

@Composable
fun GoogleMapView(
    modifier: Modifier = Modifier,
    state: MapState,
    cameraPositionState: CameraPositionState,
    onClusterItemClick: (OneWidgetPharmaciesPharmacyMergedModel) -> Unit,
    onCameraPositionChange: (LatLng) -> Unit,
    onMapReady: @Composable () -> Unit,
) {
    // Set to true once by onMapLoaded and never reset here; it decides whether onMapReady and the
    // camera-move handling are composed.
    var isMapLoaded by remember { mutableStateOf(false) }
    val mapUiSettingsState = remember { mutableStateOf(MapUiSettings(zoomControlsEnabled = false)) }
    // Kept in remembered state, so recompositions pass the same properties object back to the map.
    val mapPropertiesState =
        remember {
            mutableStateOf(
                MapProperties(
                    mapType = com.google.maps.android.compose.MapType.NORMAL,
                    minZoomPreference = MIN_ZOOM,
                ),
            )
        }
    val coroutineScope = rememberCoroutineScope()
    Box(modifier = modifier
        .fillMaxSize()) {
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            properties = mapPropertiesState.value,
            uiSettings = mapUiSettingsState.value,
            onMapLoaded = { isMapLoaded = true },
        ) {
            // May be null before the map has a projection; removeOutBoundsData then returns every
            // item unfiltered.
            val projection = cameraPositionState.projection

            Clustering(
                items = removeOutBoundsData(
                    state.clusterItems,
                    projection,
                ),
                onClusterClick = {
                    coroutineScope.launch {
                        // animate suspends, so it runs in the composition's scope rather than
                        // blocking the click callback; returning true marks the click as handled.
                        zoomInToCluster(cameraPositionState, it)
                    }
                    true
                },
                onClusterItemClick = {
                    onClusterItemClick(it)
                    true
                },
                clusterItemContent = {
                    PharmaciesIcon()
                },
            )
        }

        if (!isMapLoaded) {
            AnimatedVisibility(
                visible = !isMapLoaded,
                modifier = Modifier.fillMaxSize(),
                enter = EnterTransition.None,
                exit = fadeOut(),
            ) {
            }
        } else {
            // Composed only after loading, so the camera-move effect starts only once the map
            // exists.
            onMapReady()
            HandleCameraChange(cameraPositionState, onCameraPositionChange)
        }

        // Composed whether or not the map has loaded, so the camera is placed from
        // lastKnownLocation on first composition and again on every change.
        UpdateCameraPosition(cameraPositionState, state)
    }
}

/**
 * Sets the camera to a new position without animation
 * @param latLng [LatLng]
 * @param cameraZoom [Float], the current zoom is kept when null
 */
fun CameraPositionState.updatePosition(
    latLng: LatLng,
    cameraZoom: Float? = null,
) {
    // Example: with cameraZoom null and a current zoom of 12, the camera jumps to latLng at zoom
    // 12; fromLatLngZoom sets tilt and bearing to 0.
    position = CameraPosition.fromLatLngZoom(
        latLng,
        cameraZoom ?: this.position.zoom,
    )
}

/**
 * Directly moves the camera to a new position without animation
 * @param latLng [LatLng]
 */
fun CameraPositionState.move(latLng: LatLng) {
    // Unlike updatePosition, this applies a CameraUpdate, and the zoom always stays at its current
    // value.
    move(
        CameraUpdateFactory.newCameraPosition(
            CameraPosition.fromLatLngZoom(
                latLng,
                this.position.zoom,
            ),
        ),
    )
}

/**
 * Zoom in to the cluster pressed
 * @param cluster [Cluster]
 * @return always true
 */
private suspend fun zoomInToCluster(
    cameraPositionState: CameraPositionState,
    cluster: Cluster<OneWidgetPharmaciesPharmacyMergedModel>,
): Boolean {
    // The builder widens the bounds to take in every item's position; newLatLngBounds then picks
    // the zoom at which all of them fit inside the padding.
    cameraPositionState.animate(
        update = CameraUpdateFactory.newLatLngBounds(
            LatLngBounds.builder().also { builder ->
                cluster.items.forEach { item ->
                    builder.include(item.position)
                }
            }.build(),
            MAP_BOUNDS_PADDING,
        ),
    )
    cameraPositionState.projection
    return true
}

@Composable
private fun UpdateCameraPosition(
    cameraPositionState: CameraPositionState,
    mapState: MapState,
) {
    // Keyed on the location, so it runs on first composition and again only when that value
    // changes.
    LaunchedEffect(mapState.lastKnownLocation) {
        cameraPositionState.updatePosition(mapState.lastKnownLocation)
    }
}

@Composable
private fun HandleCameraChange(state: CameraPositionState, onCameraPositionChange: (LatLng) -> Unit) {
    // Keyed on isMoving, so it runs when a move starts and when it stops. The check passes only
    // when a move started by a user gesture has stopped, not moves made in code such as cluster
    // zooms, and it reports the target where the camera came to rest.
    LaunchedEffect(key1 = state.isMoving) {
        if (!state.isMoving && state.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE) {
            val currentLatLngPosition = state.position.target
            onCameraPositionChange(currentLatLngPosition)
        }
    }
}

@Composable
internal fun PharmaciesIcon() {
    OneTheme {
    }
}

/**
 * Remove out of bound data from [clusterItems]
 * The cluster items data are added to the map based on the [projection]
 * @param clusterItems [List<OneWidgetPharmaciesPharmacyMergedModel>]
 * @param projection [Projection]
 * @return [clusterItems]
 */
private fun removeOutBoundsData(
    clusterItems: List<OneWidgetPharmaciesPharmacyMergedModel>,
    projection: Projection?,
) = projection?.visibleRegion?.latLngBounds?.let { bounds ->
    clusterItems.filter { item ->
        bounds.contains(LatLng(item.latitude, item.longitude))
    }
} ?: clusterItems
