/*
 * Gathers the map setup shared by the incident map screens: a raster tile layer configuration over
 * the EPSG:3857 plane, camera limits and lifecycle binding for a MapView, and small conversions
 * between location models, map coordinates and zoom levels. A caller prepares the MapView with
 * initialSetup, adds a raster layer built from layerConfig and wires taps through
 * onMapClickListener. The camera zoom is a scale value, and convertZoomScaleToLevel with
 * getZoomLevel turns it into an integer tile level for requests. isVisibleBoundsChanged decides
 * whether the visible area moved far enough to matter.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.map

import android.location.Location

import androidx.lifecycle.Lifecycle

import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.foundation.model.appconfig.location.LocationSource
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.model.AddressSearchModel

import io.ralmetra.mapscore.map.view.MapView
import io.ralmetra.mapscore.shared.map.MapConfig
import io.ralmetra.mapscore.shared.map.coordinates.Coord
import io.ralmetra.mapscore.shared.map.coordinates.CoordinateSystemFactory
import io.ralmetra.mapscore.shared.map.coordinates.CoordinateSystemIdentifiers
import io.ralmetra.mapscore.shared.map.coordinates.RectCoord
import io.ralmetra.mapscore.shared.map.layers.tiled.Tiled2dMapLayerConfig
import io.ralmetra.mapscore.shared.map.layers.tiled.Tiled2dMapVectorSettings
import io.ralmetra.mapscore.shared.map.layers.tiled.Tiled2dMapZoomInfo
import io.ralmetra.mapscore.shared.map.layers.tiled.Tiled2dMapZoomLevelInfo
import io.ralmetra.mapscore.shared.map.layers.tiled.raster.Tiled2dMapRasterLayerCallbackInterface
import io.ralmetra.mapscore.shared.map.layers.tiled.raster.Tiled2dMapRasterLayerInterface

import kotlin.math.log
import kotlin.math.roundToInt

object MapHelper {

    /**
     * Equals 52,428,800 bytes; the product is computed as Int, which it fits, and is then widened
     * to Long.
     */
    const val CACHE_SIZE: Long = 50 * 1024 * 1024 // 50 MB
    /**
     * Camera scale that getZoomLevel uses when no camera is available; convertZoomScaleToLevel
     * maps it to level 17.
     */
    const val DEFAULT_ZOOM = 10000.0

    /**
     * Compared in meters against Location.distanceBetween results, so a corner must shift more
     * than 260 m for isVisibleBoundsChanged to report a change.
     */
    private const val MOVE_DISTANCE = 260f // move distance in meter
    /**
     * The camera zoom is a scale value where larger means further out, matching zoomLevelInfos,
     * where the zoom value falls as tile counts rise; so MAX_ZOOM is the small closest-in limit
     * and MIN_ZOOM the large farthest-out limit.
     */
    private const val MAX_ZOOM = 100.0
    private const val MIN_ZOOM = 100000000.0
    /**
     * Reference scale in convertZoomScaleToLevel: the level is the base-2 logarithm of this value
     * divided by half the camera scale, rounded.
     */
    private const val MIN_ZOOM_SCALE = 591657527.591555

    /**
     * Single shared configuration for the OpenStreetMap raster layer; all of its members describe
     * one Web Mercator tile pyramid.
     */
    val layerConfig = object : Tiled2dMapLayerConfig() {

        // Rendering and preloading options handed to the map library's tiled layer; nothing else
        // in this file reads them.
        override val zoomInfo = Tiled2dMapZoomInfo(
            tileSize = 0.6f,
            numDrawPreviousLayers = 2,
            adaptScaleToScreen = true,
            isInverseScaled = true,
            aggressivePreloadingEnabled = true,
            afterLabelLayerEnabled = true
        )

        override val layerName: String = "OSMLayer"

        // Builds the zoom/x/y tile path; the t argument is not part of the URL, so tiles differ
        // only by level and position.
        override fun getTileUrl(x: Int, y: Int, t: Int, zoom: Int): String {
            return "https://tile.openstreetmap.org/$zoom/$x/$y.png"
        }

        // Square extent of the whole EPSG:3857 plane, symmetric about the origin, with y growing
        // upward so topLeft holds the positive y; every zoom level below shares these bounds.
        val epsg3857Bounds = RectCoord(
            topLeft = Coord(
                CoordinateSystemIdentifiers.EPSG3857(),
                -20037508.34,
                20037508.34,
                0.0
            ),
            bottomRight = Coord(
                CoordinateSystemIdentifiers.EPSG3857(),
                20037508.34,
                -20037508.34,
                0.0
            )
        )

        // Null leaves the layer purely raster.
        override val vectorSettings: Tiled2dMapVectorSettings? = null

        // Each entry down the list halves both zoom and unitsPerPixel and doubles the tiles per
        // axis, from 1x1 tile at the top to 1,048,576x1,048,576 at the bottom, so the order runs
        // from farthest out to closest in.
        override val zoomLevelInfos: ArrayList<Tiled2dMapZoomLevelInfo> = arrayListOf(
            Tiled2dMapZoomLevelInfo(
                zoom = 559082264.029,
                unitsPerPixel = 40075016.0f,
                numTilesX = 1,
                numTilesY = 1,
                levelIdentifier = 1,
                minZoomLevelIdentifier = 0,
                bounds = epsg3857Bounds,
            ),
            Tiled2dMapZoomLevelInfo(
                zoom = 279541132.015,
                unitsPerPixel = 20037508.0f,
                numTilesX = 2,
                numTilesY = 2,
                levelIdentifier = 1,
                minZoomLevelIdentifier = 1,
                bounds = epsg3857Bounds,
            ),
            Tiled2dMapZoomLevelInfo(
                zoom = 139770566.007,
                unitsPerPixel = 10018754.0f,
                numTilesX = 4,
                numTilesY = 4,
                levelIdentifier = 1,
                minZoomLevelIdentifier = 2,
                bounds = epsg3857Bounds,
            ),
            Tiled2dMapZoomLevelInfo(
                zoom = 69885283.0036,
                unitsPerPixel = 5009377.0f,
                numTilesX = 8,
                numTilesY = 8,
                levelIdentifier = 1,
                minZoomLevelIdentifier = 3,
                bounds = epsg3857Bounds,
            ),
            Tiled2dMapZoomLevelInfo(
                zoom = 34942641.5018,
                unitsPerPixel = 2504688.5f,
                numTilesX = 16,
                numTilesY = 16,
                levelIdentifier = 1,
                minZoomLevelIdentifier = 4,
                bounds = epsg3857Bounds,
            ),
            Tiled2dMapZoomLevelInfo(
                zoom = 17471320.7509,
                unitsPerPixel = 1252344.2f,
                numTilesX = 32,
                numTilesY = 32,
                levelIdentifier = 1,
                minZoomLevelIdentifier = 5,
                bounds = epsg3857Bounds,
            ),
            Tiled2dMapZoomLevelInfo(
                zoom = 8735660.37545,
                unitsPerPixel = 626172.1f,
                numTilesX = 64,
                numTilesY = 64,
                levelIdentifier = 1,
                minZoomLevelIdentifier = 6,
                bounds = epsg3857Bounds,
            ),
            Tiled2dMapZoomLevelInfo(
                zoom = 4367830.18773,
                unitsPerPixel = 313086.1f,
                numTilesX = 128,
                numTilesY = 128,
                levelIdentifier = 1,
                minZoomLevelIdentifier = 7,
                bounds = epsg3857Bounds,
            ),
            Tiled2dMapZoomLevelInfo(
                zoom = 2183915.09386,
                unitsPerPixel = 156543.0f,
                numTilesX = 256,
                numTilesY = 256,
                levelIdentifier = 1,
                minZoomLevelIdentifier = 8,
                bounds = epsg3857Bounds,
            ),
            Tiled2dMapZoomLevelInfo(
                zoom = 1091957.54693,
                unitsPerPixel = 78271.5f,
                numTilesX = 512,
                numTilesY = 512,
                levelIdentifier = 1,
                minZoomLevelIdentifier = 9,
                bounds = epsg3857Bounds,
            ),
            Tiled2dMapZoomLevelInfo(
                zoom = 545978.773466,
                unitsPerPixel = 39135.8f,
                numTilesX = 1024,
                numTilesY = 1024,
                levelIdentifier = 1,
                minZoomLevelIdentifier = 10,
                bounds = epsg3857Bounds,
            ),
            Tiled2dMapZoomLevelInfo(
                zoom = 272989.386733,
                unitsPerPixel = 19567.9f,
                numTilesX = 2048,
                numTilesY = 2048,
                levelIdentifier = 1,
                minZoomLevelIdentifier = 11,
                bounds = epsg3857Bounds,
            ),
            Tiled2dMapZoomLevelInfo(
                zoom = 136494.693366,
                unitsPerPixel = 9783.94f,
                numTilesX = 4096,
                numTilesY = 4096,
                levelIdentifier = 1,
                minZoomLevelIdentifier = 12,
                bounds = epsg3857Bounds,
            ),
            Tiled2dMapZoomLevelInfo(
                zoom = 68247.3466832,
                unitsPerPixel = 4891.97f,
                numTilesX = 8192,
                numTilesY = 8192,
                levelIdentifier = 1,
                minZoomLevelIdentifier = 13,
                bounds = epsg3857Bounds,
            ),
            Tiled2dMapZoomLevelInfo(
                zoom = 34123.6733416,
                unitsPerPixel = 2445.98f,
                numTilesX = 16384,
                numTilesY = 16384,
                levelIdentifier = 1,
                minZoomLevelIdentifier = 14,
                bounds = epsg3857Bounds,
            ),
            Tiled2dMapZoomLevelInfo(
                zoom = 17061.8366708,
                unitsPerPixel = 1222.99f,
                numTilesX = 32768,
                numTilesY = 32768,
                levelIdentifier = 1,
                minZoomLevelIdentifier = 15,
                bounds = epsg3857Bounds,
            ),
            Tiled2dMapZoomLevelInfo(
                zoom = 8530.9183354,
                unitsPerPixel = 611.496f,
                numTilesX = 65536,
                numTilesY = 65536,
                levelIdentifier = 1,
                minZoomLevelIdentifier = 16,
                bounds = epsg3857Bounds,
            ),
            Tiled2dMapZoomLevelInfo(
                zoom = 4265.4591677,
                unitsPerPixel = 305.748f,
                numTilesX = 131072,
                numTilesY = 131072,
                levelIdentifier = 1,
                minZoomLevelIdentifier = 17,
                bounds = epsg3857Bounds,
            ),
            Tiled2dMapZoomLevelInfo(
                zoom = 2132.72958385,
                unitsPerPixel = 152.874f,
                numTilesX = 262144,
                numTilesY = 262144,
                levelIdentifier = 1,
                minZoomLevelIdentifier = 18,
                bounds = epsg3857Bounds,
            ),
            Tiled2dMapZoomLevelInfo(
                zoom = 1066.36479193,
                unitsPerPixel = 76.437f,
                numTilesX = 524288,
                numTilesY = 524288,
                levelIdentifier = 1,
                minZoomLevelIdentifier = 19,
                bounds = epsg3857Bounds,
            ),
            Tiled2dMapZoomLevelInfo(
                zoom = 533.18239597,
                unitsPerPixel = 38.2185f,
                numTilesX = 1048576,
                numTilesY = 1048576,
                levelIdentifier = 1,
                minZoomLevelIdentifier = 20,
                bounds = epsg3857Bounds,
            ),
        )

        // Matches the EPSG:3857 bounds above and the system passed to MapConfig in initialSetup.
        override val coordinateSystemIdentifier: String = CoordinateSystemIdentifiers.EPSG3857()
    }

    /**
     * Reports whether either corner of the visible area moved more than MOVE_DISTANCE between two
     * readings. Each corner is passed as y then x into Location.distanceBetween, which takes
     * latitude then longitude, so both rectangles must hold degrees, as EPSG:4326 coordinates do,
     * not EPSG:3857 meters. Example: if only the bottom-right corner moved 300 m, the second
     * distance exceeds 260 and the result is true.
     */
    fun isVisibleBoundsChanged(currentVisibleBound: RectCoord, lastKnownVisibleBound: RectCoord): Boolean {
        // One-element arrays, because distanceBetween writes its result into index 0 of the array
        // it is given.
        val topLeftDistance = floatArrayOf(0.0f)
        val bottomRightDistance = floatArrayOf(0.0f)

        Location.distanceBetween(
            currentVisibleBound.topLeft.y,
            currentVisibleBound.topLeft.x,
            lastKnownVisibleBound.topLeft.y,
            lastKnownVisibleBound.topLeft.x,
            topLeftDistance
        )
        Location.distanceBetween(
            currentVisibleBound.bottomRight.y,
            currentVisibleBound.bottomRight.x,
            lastKnownVisibleBound.bottomRight.y,
            lastKnownVisibleBound.bottomRight.x,
            bottomRightDistance
        )
        // Either corner alone suffices, so a zoom that moves both corners inward or outward also
        // counts as a change.
        return topLeftDistance[0] > MOVE_DISTANCE || bottomRightDistance.first() > MOVE_DISTANCE
    }

    /**
     * Builds an EPSG:4326 coordinate with longitude as x and latitude as y, the order in which
     * isVisibleBoundsChanged reads them back.
     */
    fun LocationModel.toCoord() = Coord(
        systemIdentifier = CoordinateSystemIdentifiers.EPSG4326(),
        x = longitude,
        y = latitude,
        z = 0.0
    )

    /**
     * The address is place name, house number, postcode and district in that fixed order,
     * separated by single spaces; the coordinates are kept as they are and the source is marked
     * undefined.
     */
    fun AddressSearchModel.toLocationModel(): LocationModel {
        val address = "$placeName $houseNumber $postcode $district"
        return LocationModel(latitude, longitude, address, LocationSource.UNDEFINED)
    }

    /**
     * Installs a callback handler that forwards confirmed taps to onClick, and returns the same
     * layer so the call can be chained while building the layer.
     */
    fun Tiled2dMapRasterLayerInterface.onMapClickListener(onClick: (Coord) -> Unit): Tiled2dMapRasterLayerInterface {
        setCallbackHandler(object : Tiled2dMapRasterLayerCallbackInterface() {
            // Long presses trigger nothing but still return true, the same as confirmed clicks.
            override fun onLongPress(coord: Coord): Boolean {
                return true
            }

            override fun onClickConfirmed(coord: Coord): Boolean {
                onClick(coord)
                return true
            }
        })
        return this
    }

    /**
     * Prepares a MapView for the Web Mercator tiles of layerConfig and binds it to the given
     * lifecycle; the camera limits are applied only after setupMap has configured the map.
     */
    fun MapView.initialSetup(lifecycle: Lifecycle) {
        setupMap(MapConfig(CoordinateSystemFactory.getEpsg3857System()))
        registerLifecycle(lifecycle)
        // Local copy of the camera property, so both limits are set on the same camera object.
        val camera = camera
        camera.minZoom = MIN_ZOOM
        camera.maxZoom = MAX_ZOOM
    }

    // Converts a camera zoom scale into the matching tile zoom level
    fun convertZoomScaleToLevel(zoomScale: Double) = (log(MIN_ZOOM_SCALE / (zoomScale / 2), 2.0)).roundToInt()

    /**
     * Falls back to DEFAULT_ZOOM when the view or its camera is null. Worked example: 591657527.59
     * / (10000 / 2) is about 118331.5, whose log2 is about 16.85, which rounds to level 17;
     * halving the scale to 5000 gives about 17.85, so level 18.
     */
    fun MapView?.getZoomLevel() = convertZoomScaleToLevel(this?.camera?.zoom ?: DEFAULT_ZOOM)
}
