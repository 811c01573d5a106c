/*
 * Stand-in for the "mapscore" coordinates (cannot be had here): points and rectangles in a named system, and the
 * conversion between WGS 84 degrees (EPSG:4326) and Web Mercator metres (EPSG:3857), the two systems the app uses.
 */
package io.ralmetra.mapscore.shared.map.coordinates

import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.tan

data class Coord(val systemIdentifier: String, val x: Double, val y: Double, val z: Double)

data class RectCoord(val topLeft: Coord, val bottomRight: Coord)

object CoordinateSystemIdentifiers {
    @JvmStatic fun EPSG3857() = "EPSG:3857"
    @JvmStatic fun EPSG4326() = "EPSG:4326"
}

class MapCoordinateSystem(val identifier: String)

object CoordinateSystemFactory {
    @JvmStatic fun getEpsg3857System() = MapCoordinateSystem(CoordinateSystemIdentifiers.EPSG3857())
}

class CoordinateConversionHelperInterface {

    fun convert(to: String, coordinate: Coord): Coord = when {
        coordinate.systemIdentifier == to -> coordinate
        to == CoordinateSystemIdentifiers.EPSG3857() -> Coord(
            to, coordinate.x * HALF_WORLD / 180.0,
            ln(tan((90.0 + coordinate.y) * PI / 360.0)) * HALF_WORLD / PI, coordinate.z
        )
        to == CoordinateSystemIdentifiers.EPSG4326() -> Coord(
            to, coordinate.x * 180.0 / HALF_WORLD,
            atan(exp(coordinate.y * PI / HALF_WORLD)) * 360.0 / PI - 90.0, coordinate.z
        )
        else -> error("No conversion to $to")
    }

    fun convertRect(to: String, rect: RectCoord) = RectCoord(convert(to, rect.topLeft), convert(to, rect.bottomRight))

    private companion object {
        const val HALF_WORLD = 20037508.34
    }
}
