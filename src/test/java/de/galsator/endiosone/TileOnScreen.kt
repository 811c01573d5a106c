package de.galsator.endiosone

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.viewholder.TileViewHolderContract
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground

/**
 * The main screen's holder of the tile of [widgetId], scrolled into view as a person would scroll to it
 * (the page's adapter ids are not widget ids, and tiles below the fold are not laid out).
 */
fun AppHarness.tileHolder(widgetId: Long): RecyclerView.ViewHolder {
    val recycler = AppHarness.recyclerOf(activity) ?: error("No page of tiles on screen")
    val tile = findTile { (recycler.getChildViewHolder(it) as? TileViewHolderContract<*>)?.tileData?.widgetId == widgetId }
    return recycler.getChildViewHolder(tile ?: error("No tile of widget $widgetId on the page"))
}

/** Taps the tile of [widgetId] and returns the screen it opens. */
fun AppHarness.openTileOf(widgetId: Long): Activity {
    tileHolder(widgetId).itemView.performClick()
    return startNext(activity)
}

/** The text of [title], a carousel page's title, once the page's picture is drawn from a picture 800 pixels high and [title] lies within the page (else null). */
fun shownWithinItsPage(title: TextView?): String? {
    val page = title?.parent as? View ?: return null
    val picture = AppHarness.allViews(page).filterIsInstance<OneViewMediaBackground>().single().getImageView().drawable
    return title.text.toString().takeIf { picture?.intrinsicHeight == 800 && title.isShown && title.height > 0 && title.bottom <= page.height }
}
