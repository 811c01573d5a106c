/*
 * Holds one tile's widget type, id, optional view holder provider and data, plus an optional
 * deeplink class whose handler instance is created on first read.
 */
package de.galsator.endiosone.foundation.storage

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.utils.instanceOrNull
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import kotlin.reflect.KClass

data class TileInfoHolder(
    val widgetType: String,
    val widgetId: Long,
    val viewHolderProvider: TileViewHolderProvider?,
    val tileData: TileData,
    private val deeplinkClass: KClass<*>? = null,
) {
    // Instance of deeplinkClass, created on first access; null if there is no class or it can't be instantiated
    val deeplinkHandler: Any? by lazy {
        // Whatever this returns, including null, is kept by lazy and not recomputed on later
        // reads.
        deeplinkClass?.instanceOrNull()
    }
}
