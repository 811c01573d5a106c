/* Stand-in for the "mapscore" tiled layer configuration (cannot be had here): the app describes its tiles; none load. */
package io.ralmetra.mapscore.shared.map.layers.tiled

import io.ralmetra.mapscore.shared.map.coordinates.RectCoord

class Tiled2dMapZoomInfo(
    val tileSize: Float,
    val numDrawPreviousLayers: Int,
    val adaptScaleToScreen: Boolean,
    val isInverseScaled: Boolean,
    val aggressivePreloadingEnabled: Boolean,
    val afterLabelLayerEnabled: Boolean,
)

class Tiled2dMapZoomLevelInfo(
    val zoom: Double,
    val unitsPerPixel: Float,
    val numTilesX: Int,
    val numTilesY: Int,
    val levelIdentifier: Int,
    val minZoomLevelIdentifier: Int,
    val bounds: RectCoord,
)

class Tiled2dMapVectorSettings

abstract class Tiled2dMapLayerConfig {
    abstract val zoomInfo: Tiled2dMapZoomInfo
    abstract val layerName: String
    abstract val vectorSettings: Tiled2dMapVectorSettings?
    abstract val zoomLevelInfos: ArrayList<Tiled2dMapZoomLevelInfo>
    abstract val coordinateSystemIdentifier: String
    abstract fun getTileUrl(x: Int, y: Int, t: Int, zoom: Int): String
}
