/*
 * Stand-in (stubs/) for maps-compose (com.google.maps.android:maps-compose, not served here), with
 * only the members the app calls. There is no rendered map (that needs Google Play services): the
 * map area stays blank. It initialises the camera-update factory as a map does, reports itself loaded,
 * gives its CameraPositionState the size of the map area (so the state's projection and visible
 * region are those of a map of that size) and composes the map content (markers, see Clustering).
 */
package com.google.maps.android.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import com.google.android.gms.maps.StandInMapCamera

/** The camera of the map whose content is being composed (maps-compose keeps it in the map's applier). */
internal val LocalCameraPositionState = staticCompositionLocalOf<CameraPositionState?> { null }

enum class MapType { NONE, NORMAL, SATELLITE, TERRAIN, HYBRID }

enum class CameraMoveStartedReason { UNKNOWN, NO_MOVEMENT_YET, GESTURE, API_ANIMATION, DEVELOPER_ANIMATION }

class MapProperties(
    val mapType: MapType = MapType.NORMAL,
    val minZoomPreference: Float = 3f,
)

class MapUiSettings(
    val zoomControlsEnabled: Boolean = true,
)

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = CameraPositionState(),
    properties: MapProperties = MapProperties(),
    uiSettings: MapUiSettings = MapUiSettings(),
    onMapLoaded: () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    val density = LocalDensity.current.density
    cameraPositionState.minZoom = properties.minZoomPreference
    Box(modifier.onSizeChanged { cameraPositionState.setMapSize(it.width / density, it.height / density) }) {
        CompositionLocalProvider(LocalCameraPositionState provides cameraPositionState) { content() }
    }
    LaunchedEffect(Unit) {
        StandInMapCamera.install()
        onMapLoaded()
    }
}
