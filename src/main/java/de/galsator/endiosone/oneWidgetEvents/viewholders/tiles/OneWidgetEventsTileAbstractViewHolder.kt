/*
 * Base class for event tiles. It keeps the tile's EventQueryBody and makes any tap on the tile
 * open EventsOverviewActivity for that tile's widget.
 */
package de.galsator.endiosone.oneWidgetEvents.viewholders.tiles

import android.content.Intent
import androidx.core.content.ContextCompat
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.oneWidgetEvents.domain.models.EventQueryBody
import de.galsator.endiosone.oneWidgetEvents.ui.EventsOverviewActivity

abstract class OneWidgetEventsTileAbstractViewHolder(
    itemView: TileView,
    tileData: TileData,
    val query: EventQueryBody
) :
    TileViewHolder(itemView, tileData) {

    //region UI Binding

    init {
        // The listener is registered once at construction, so subclasses inherit the click without
        // binding it again.
        itemView.setOnClickListener {
            openOverviewActivity()
        }
    }

    //endregion

    //region Private Methods

    private fun openOverviewActivity() {
        val intent = Intent(itemView.context, EventsOverviewActivity::class.java)
        // The overview screen receives only the widget id, under the "widgetId" key, read from
        // tileData at click time.
        intent.putExtra(
            "widgetId",
            tileData.widgetId
        )
        ContextCompat.startActivity(itemView.context, intent, null)
    }

    //endregion
}
