/*
 * Shows a list of tiles in a RecyclerView and loads each tile's data. update swaps in a new tile
 * list and applies the DiffUtil changes. The view type is each tile's widgetHashCode, and view
 * holders come from the provider registered for the tile's widgetId. On bind, a holder either
 * shows a result it already has or starts a request through a Requester. The Requester reports
 * progress and results back through NotifyResult. Each result is stored on the holder and sent
 * back as a notifyItemChanged payload on the main thread. All of this shares the tiles list and
 * the one coroutineScope, which cancelAllWork ends.
 */
package de.galsator.endiosone.foundation.main.ui.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.model.tile.emptyTileData
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.storage.TileInfoHolder
import de.galsator.endiosone.foundation.viewholder.TileViewHolderContract
import de.galsator.endiosone.foundation.viewholder.request.NotifyResult
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.viewholder.request.Requester
import de.galsator.endiosone.foundation.viewholder.storage.TileViewHolderProviderContainer
import de.galsator.endiosone.foundation.views.tile.viewholder.ErrorTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

import org.koin.core.context.GlobalContext

internal class WidgetAdapter(
    private val coroutineScope: CoroutineScope,
    private val context: Context,
) : RecyclerView.Adapter<TileViewHolder>(), NotifyResult {

    /**
     * Used only to build the empty fallback TileData when a view type matches no tile.
     */
    private var pageIndex: Int = 0
    private val coroutineContextProvider: CoroutineContextProvider by GlobalContext.get().inject()
    private val logger: OneLogger by GlobalContext.get().inject()
    private val tag = WidgetAdapter::class.java.simpleName
    private val tileViewHolderProviderContainer: TileViewHolderProviderContainer by GlobalContext.get()
        .inject()
    /**
     * Backing list for positions and for every lookup by widgetHashCode or widgetId; update is the
     * only method here that replaces its contents.
     */
    val tiles = mutableListOf<TileInfoHolder>()

    internal fun update(pageIndex: Int, tilesNew: List<TileInfoHolder>) {
        this.pageIndex = pageIndex
        // The diff compares the old contents with the new list, so it must run before the list is
        // cleared.
        val result = DiffUtil.calculateDiff(TileProviderDiffUtilCallback(tiles, tilesNew))
        tiles.clear()
        tiles.addAll(tilesNew)
        // Dispatch comes after the swap, so the callbacks it triggers see the new item count.
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, widgetHashCode: Int,
    ): TileViewHolder {
        // The view type passed in is the widgetHashCode from getItemViewType, so this finds the
        // first tile with that hash.
        val tileData: TileData = findTileData(widgetHashCode)
        return try {
            // Any failure while creating the holder, including a missing provider, is replaced by
            // an error tile.
            createViewHolder(parent, tileData)
        } catch (ex: Throwable) {
            handleCreationError(parent, ex, tileData)
        }
    }

    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
        // With no payload, getPendingRequestResult can only return a result already stored on the
        // holder.
        onBindViewHolder(holder, position, emptyList<Any>().toMutableList())
    }

    override fun onBindViewHolder(
        holder: TileViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        try {
            // A pending result is shown as is; otherwise data is requested only for known tiles,
            // so placeholder, empty and device-debug tiles get neither.
            val pendingResult = getPendingRequestResult(holder, payloads)
            if (pendingResult != null) {
                holder.bind(
                    context,
                    pendingResult,
                )
            } else if (isKnown(holder.widgetId)) {
                requestData(
                    holder,
                )
            }
        } catch (throwable: Throwable) {
            // Any throwable from binding or starting a request is shown as an Error result.
            handleBindError(holder, throwable)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return tiles[position].tileData.widgetHashCode
    }

    override fun getItemCount(): Int {
        return tiles.size
    }

    override fun getItemId(position: Int): Long {
        // A stable id per tile: with stable ids on, RecyclerView only reuses a holder whose id still
        // matches, so an id that changed on every call had each layout pass rebind every tile.
        return tiles[position].tileData.widgetHashCode.toLong()
    }

    fun cancelAllWork() {
        // This scope is also handed to every view holder and Requester, so their running work
        // stops too.
        coroutineScope.cancel("Canceling all running requests due to the data reload request")
        logger.d(tag, "Canceled all running requests due to the data reload request")
    }

    private fun findTileData(widgetHashCode: Int): TileData {
        return tiles.firstOrNull { it.tileData.widgetHashCode == widgetHashCode }?.tileData
            ?: widgetHashCode.let { emptyTileData(pageIndex, it.toLong()) }.also {
                logger.e(
                    tag,
                    "widgetHashCode-$widgetHashCode not found, created emptyTileData with widgetId=$widgetHashCode",
                )
            }
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewHolder(
        parent: ViewGroup,
        tileData: TileData,
    ): TileViewHolder {
        val tileViewHolderProvider =
            tileViewHolderProviderContainer.findTileViewHolderProvider(tileData.widgetId)!!
        return (tileViewHolderProvider.createViewHolder(
            context, parent, tileData,
        ) as TileViewHolder).also {
            it.coroutineScope = coroutineScope
        }
    }

    private fun handleCreationError(
        parent: ViewGroup,
        ex: Throwable,
        tileData: TileData,
    ): TileViewHolder {
        logger.e(
            tag, "Failed to instantiate view holder or requestData for " +
                    "viewHolderProvider with widgetHashCode = ${tileData.widgetHashCode}",
            ex,
        )
        return ErrorTileViewHolder.instance(context, parent, tileData)
    }

    private fun handleBindError(
        holder: TileViewHolder,
        throwable: Throwable,
    ) {
        logger.e(tag, "Failed to bind view holder for widgetId = ${holder.widgetId}", throwable)
        holder.bind(context, RequestResult.Error(throwable))
    }

    private fun getPendingRequestResult(
        holder: TileViewHolder,
        payloads: MutableList<Any>,
    ): RequestResult? {
        // A leading true payload forces a new request: getPendingRequestResult then returns null,
        // even if a result is stored.
        val payloadData = payloads.getOrNull(0) as? Boolean ?: false
        val pendingRequestResult =
            holder.requestResult ?: payloads.getOrNull(0) as? RequestResult
        return pendingRequestResult.takeUnless { payloadData }
    }

    override fun notifyProgress(viewHolder: TileViewHolderContract<*>) {
        viewHolder.notifyResult(RequestResult.Loading)
    }

    override fun notifyResult(viewHolder: TileViewHolderContract<*>, result: DomainResult<*>) {
        viewHolder.notifyResult(result.toRequestResult())
    }

    private fun TileViewHolderContract<*>.notifyResult(result: RequestResult) {
        // Results for tiles that are no longer in the list, or are placeholder, empty or
        // device-debug, are dropped.
        if (isKnown(this.widgetId)) {
            // Storing the result lets later binds without payloads show it again instead of
            // requesting.
            requestResult = result
            this@WidgetAdapter.notifyItemResultChanged(this.tileData.widgetHashCode, result)
        }
    }

    private fun DomainResult<*>.toRequestResult(): RequestResult {
        return when (this) {
            is DomainResult.Success -> RequestResult.Success(data)
            is DomainResult.Error -> RequestResult.Error(throwable)
            is DomainResult.Empty -> RequestResult.Empty
        }
    }

    /**
     * Wires the holder to this adapter as its NotifyResult callback, using the shared scope and
     * context provider.
     */
    private fun TileViewHolder.requester(): Requester = Requester(
        this,
        logger,
        this@WidgetAdapter,
        this@WidgetAdapter.coroutineScope,
        coroutineContextProvider,
    )

    private fun isKnown(widgetId: Long): Boolean {
        return tiles.any {
            it.widgetId == widgetId &&
                    !it.tileData.run { isPlaceHolder || isEmpty || isDeviceDebug }
        }
    }

    private fun requestData(
        tileViewHolder: TileViewHolder,
    ) = tileViewHolder.requestData(tileViewHolder.requester())

    private fun notifyItemResultChanged(widgetHashCode: Int, result: RequestResult) {
        // Notifications go through the main looper, since Requester callbacks may arrive from
        // other threads. The result travels as the payload that getPendingRequestResult reads.
        Handler(Looper.getMainLooper()).post {
            val index = tiles.indexOfFirst { it.tileData.widgetHashCode == widgetHashCode }
            if (index != -1) {
                notifyItemChanged(index, result)
            }
        }
    }
}
