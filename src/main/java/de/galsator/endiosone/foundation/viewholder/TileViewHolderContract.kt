/*
 * Base RecyclerView holder for one tile that keeps the tile's data, a nullable coroutine scope and
 * the last request result; subclasses ask a DataRequester for data and render either any result or
 * a success.
 */
package de.galsator.endiosone.foundation.viewholder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.request.DataRequester
import de.galsator.endiosone.foundation.viewholder.request.RequestResult

import kotlinx.coroutines.CoroutineScope

abstract class TileViewHolderContract<out T : View>(
    view: T,
    val tileData: TileData
) : RecyclerView.ViewHolder(view) {

    /**
     * Copied from tileData once, when the holder is built.
     */
    val widgetId = tileData.widgetId
    var coroutineScope: CoroutineScope? = null
    var requestResult: RequestResult? = null

    abstract fun requestData(requester: DataRequester)
    abstract fun bind(context: Context, result: RequestResult)
    abstract fun bind(context: Context, result: RequestResult.Success)
}
