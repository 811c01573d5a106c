/*
 * Stand-in for the "mapscore" map core (cannot be had here): the map's configuration, the handle on its camera and
 * its coordinate converter, and the layer type a MapView takes.
 */
package io.ralmetra.mapscore.shared.map

import io.ralmetra.mapscore.shared.map.camera.MapCamera2dInterface
import io.ralmetra.mapscore.shared.map.coordinates.CoordinateConversionHelperInterface
import io.ralmetra.mapscore.shared.map.coordinates.MapCoordinateSystem

class MapConfig(val mapCoordinateSystem: MapCoordinateSystem)

class MapInterface {
    val coordinateConverterHelper = CoordinateConversionHelperInterface()
    val camera = MapCamera2dInterface(coordinateConverterHelper)
}

/** A layer on the map: the tile layer or an icon layer behind it. */
class LayerInterface(val layer: Any)
