/*
 * Stand-in for the native "mapscore" map renderer's view, which cannot be had here. It draws nothing: it keeps the
 * layers the app adds and a camera that reports the visible bounds the app sets (see MapCamera2dInterface).
 */
package io.ralmetra.mapscore.map.view

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import io.ralmetra.mapscore.shared.map.LayerInterface
import io.ralmetra.mapscore.shared.map.MapConfig
import io.ralmetra.mapscore.shared.map.MapInterface
import io.ralmetra.mapscore.shared.map.camera.MapCamera2dInterface

open class MapView(context: Context) : FrameLayout(context) {

    private val mapInterface = MapInterface()

    val camera: MapCamera2dInterface get() = mapInterface.camera

    /** The layers added so far, bottom first. */
    val layers = ArrayList<LayerInterface>()

    fun setupMap(mapConfig: MapConfig) {
    }

    fun registerLifecycle(lifecycle: Lifecycle) {
    }

    fun addLayer(layer: LayerInterface) {
        layers.add(layer)
    }

    fun requireMapInterface(): MapInterface = mapInterface

    /** The renderer draws its first frame once the view has a size: the camera reports what it shows. */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        camera.reportBounds()
    }
}
