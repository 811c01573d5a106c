/*
 * Stand-in for the "mapscore" camera (cannot be had here). It keeps the centre and zoom the app sets (the zoom is a
 * scale, 1:zoom) and, as the renderer does after each camera change, reports the visible bounds in EPSG:3857 to its
 * listeners, for a screen about 7 cm wide and 14 cm high.
 */
package io.ralmetra.mapscore.shared.map.camera

import io.ralmetra.mapscore.shared.map.coordinates.Coord
import io.ralmetra.mapscore.shared.map.coordinates.CoordinateConversionHelperInterface
import io.ralmetra.mapscore.shared.map.coordinates.CoordinateSystemIdentifiers
import io.ralmetra.mapscore.shared.map.coordinates.RectCoord

abstract class MapCamera2dListenerInterface {
    abstract fun onVisibleBoundsChanged(visibleBounds: RectCoord, zoom: Double)
    abstract fun onRotationChanged(angle: Float)
    abstract fun onMapInteraction()
}

class MapCamera2dInterface(private val converter: CoordinateConversionHelperInterface) {

    var minZoom = 0.0
    var maxZoom = 0.0
    var zoom = 10_000_000.0
        private set
    private var center = Coord(CoordinateSystemIdentifiers.EPSG3857(), 0.0, 0.0, 0.0)
    private val listeners = ArrayList<MapCamera2dListenerInterface>()

    fun addListener(listener: MapCamera2dListenerInterface) {
        listeners.add(listener)
    }

    fun setZoom(zoom: Double, animated: Boolean) {
        this.zoom = zoom
        reportBounds()
    }

    fun moveToCenterPositionZoom(centerPosition: Coord, zoom: Double, animated: Boolean) {
        center = converter.convert(CoordinateSystemIdentifiers.EPSG3857(), centerPosition)
        this.zoom = zoom
        reportBounds()
    }

    internal fun reportBounds() {
        val halfWidth = zoom * 0.035
        val halfHeight = zoom * 0.07
        val system = CoordinateSystemIdentifiers.EPSG3857()
        val bounds = RectCoord(
            Coord(system, center.x - halfWidth, center.y + halfHeight, 0.0),
            Coord(system, center.x + halfWidth, center.y - halfHeight, 0.0)
        )
        listeners.toList().forEach { it.onVisibleBoundsChanged(bounds, zoom) }
    }
}
