/*
 * Gives the tile view holder provider responsible for a configured widget id.
 */
package de.galsator.endiosone.foundation.viewholder.storage

import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider

interface TileViewHolderProviderContainer {
    fun findTileViewHolderProvider(widgetId: Long): TileViewHolderProvider?
}
