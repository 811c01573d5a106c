/*
 * Stand-in for the "mapscore" raster tile layer (cannot be had here): it loads no tiles and keeps the handler the
 * renderer would call when the map is tapped.
 */
package io.ralmetra.mapscore.shared.map.layers.tiled.raster

import io.ralmetra.mapscore.shared.map.LayerInterface
import io.ralmetra.mapscore.shared.map.coordinates.Coord
import io.ralmetra.mapscore.shared.map.layers.tiled.Tiled2dMapLayerConfig
import io.ralmetra.mapscore.shared.map.loader.LoaderInterface

abstract class Tiled2dMapRasterLayerCallbackInterface {
    abstract fun onClickConfirmed(coord: Coord): Boolean
    abstract fun onLongPress(coord: Coord): Boolean
}

class Tiled2dMapRasterLayerInterface private constructor(val layerConfig: Tiled2dMapLayerConfig) {

    var callbackHandler: Tiled2dMapRasterLayerCallbackInterface? = null
        private set

    fun setCallbackHandler(handler: Tiled2dMapRasterLayerCallbackInterface) {
        callbackHandler = handler
    }

    fun removeCallbackHandler() {
        callbackHandler = null
    }

    fun asLayerInterface() = LayerInterface(this)

    companion object {
        @JvmStatic
        fun create(layerConfig: Tiled2dMapLayerConfig, tileLoaders: ArrayList<LoaderInterface>) = Tiled2dMapRasterLayerInterface(layerConfig)
    }
}
