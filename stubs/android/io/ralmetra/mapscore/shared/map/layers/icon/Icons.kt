/*
 * Stand-in for the "mapscore" icon layer (cannot be had here): it keeps the icons the app puts on it and the
 * handler the renderer would call when one is tapped; nothing is drawn.
 */
package io.ralmetra.mapscore.shared.map.layers.icon

import io.ralmetra.mapscore.shared.graphics.common.Vec2F
import io.ralmetra.mapscore.shared.graphics.objects.TextureHolderInterface
import io.ralmetra.mapscore.shared.map.LayerInterface
import io.ralmetra.mapscore.shared.map.coordinates.Coord

enum class IconType { INVARIANT }

class IconInfoInterface(val identifier: String, val coordinate: Coord, val texture: TextureHolderInterface, val iconSize: Vec2F, val type: IconType)

object IconFactory {
    @JvmStatic
    fun createIcon(identifier: String, coordinate: Coord, texture: TextureHolderInterface, iconSize: Vec2F, scaleType: IconType) =
        IconInfoInterface(identifier, coordinate, texture, iconSize, scaleType)
}

abstract class IconLayerCallbackInterface {
    abstract fun onClickConfirmed(icons: ArrayList<IconInfoInterface>): Boolean
}

class IconLayerInterface private constructor() {

    val icons = ArrayList<IconInfoInterface>()
    var callbackHandler: IconLayerCallbackInterface? = null
        private set

    fun setCallbackHandler(handler: IconLayerCallbackInterface) {
        callbackHandler = handler
    }

    fun setIcons(icons: ArrayList<IconInfoInterface>) {
        this.icons.clear()
        this.icons.addAll(icons)
    }

    fun add(icon: IconInfoInterface) {
        icons.add(icon)
    }

    fun clear() {
        icons.clear()
    }

    fun asLayerInterface() = LayerInterface(this)

    companion object {
        @JvmStatic fun create() = IconLayerInterface()
    }
}
