/*
 * Base view holder for offer tiles. It adds tap handling to whatever `TileViewHolder` binds: each
 * bind installs a click listener that passes the tile data and the bind context to `openOverview`.
 * Subclasses call `super.bind` first, so the listener is in place before they fill their own
 * views.
 */
package de.galsator.endiosone.oneWidgetOffers.viewholders.tiles

import android.content.Context
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.oneWidgetOffers.models.OneWidgetOffersQueryBody

internal abstract class OneWidgetOffersTileAbstractViewHolder(
    itemView: TileView,
    tileData: TileData,
    val query: OneWidgetOffersQueryBody,
    val logger: OneLogger,
    val openOverview: (TileData, Context) -> Unit
) : TileViewHolder(itemView, tileData) {

    override fun bind(context: Context, result: RequestResult.Success) {
        super.bind(context, result)
        logger.d(OneWidgetOffersTileAbstractViewHolder::class.java.simpleName, "bind")

        // Setting the listener on every bind replaces the previous one rather than adding another.
        // The handler always uses the context from the latest bind.
        itemView.setOnClickListener {
            logger.d(OneWidgetOffersTileAbstractViewHolder::class.java.simpleName, "Item view click")
            openOverview(tileData, context)
        }
    }
}
