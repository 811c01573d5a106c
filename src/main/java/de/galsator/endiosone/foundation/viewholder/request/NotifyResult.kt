/*
 * Receives the progress and the result of a tile's data request for the view holder that asked.
 */
package de.galsator.endiosone.foundation.viewholder.request

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewholder.TileViewHolderContract

interface NotifyResult {
    fun notifyProgress(viewHolder: TileViewHolderContract<*>)
    fun notifyResult(viewHolder: TileViewHolderContract<*>, result: DomainResult<*>)
}
