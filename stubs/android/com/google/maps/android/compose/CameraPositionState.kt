/*
 * Stand-in (stubs/) for maps-compose's CameraPositionState (see GoogleMap.kt): the camera position of
 * a map, moved by CameraUpdates, and the projection of a map of the size the map area was laid out
 * at (a phone-sized 411 x 731 dp until then). Moves made in code are reported as
 * DEVELOPER_ANIMATION; without a rendered map there are no gestures.
 */
package com.google.maps.android.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.StandInMapCamera
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {

    var position: CameraPosition by mutableStateOf(position)

    var isMoving: Boolean by mutableStateOf(false)
        private set

    var cameraMoveStartedReason: CameraMoveStartedReason by mutableStateOf(CameraMoveStartedReason.NO_MOVEMENT_YET)
        private set

    internal var minZoom = 0f

    private var mapSize by mutableStateOf(411f to 731f)

    internal fun setMapSize(widthDp: Float, heightDp: Float) {
        if (widthDp > 0 && heightDp > 0) mapSize = widthDp to heightDp
    }

    val projection: Projection?
        get() = StandInMapCamera.View(position, mapSize.first, mapSize.second).projection()

    fun move(update: CameraUpdate) {
        cameraMoveStartedReason = CameraMoveStartedReason.DEVELOPER_ANIMATION
        val moved = StandInMapCamera.apply(update, position, mapSize.first, mapSize.second)
        position = CameraPosition(moved.target, moved.zoom.coerceAtLeast(minZoom), moved.tilt, moved.bearing)
    }

    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) = move(update)

    companion object {
        val Saver: Saver<CameraPositionState, CameraPosition> = Saver(
            save = { it.position },
            restore = { CameraPositionState(it) },
        )
    }
}
