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

/**
 * The text of [title], a carousel page's title, once the page's picture is drawn from a 1200x800 picture (scaled or
 * not) and [title] lies within the page (else null). Where a page's texts leave no room, the picture is never loaded:
 * such tests measure texts as drawn (native graphics).
 */
fun shownWithinItsPage(title: TextView?): String? {
    val page = title?.parent as? View ?: return null
    val picture = AppHarness.allViews(page).filterIsInstance<OneViewMediaBackground>().single().getImageView().drawable
    return title.text.toString().takeIf { isThreeByTwo(picture) && title.isShown && title.height > 0 && title.bottom <= page.height }
}

/** Whether [picture] is a loaded 3:2 picture (the 1200x800 test pictures, which the loader may scale to the view). */
fun isThreeByTwo(picture: android.graphics.drawable.Drawable?): Boolean =
    picture != null && picture.intrinsicHeight > 0 && kotlin.math.abs(picture.intrinsicWidth * 2 - picture.intrinsicHeight * 3) <= 3

/** The top of this view in its window, to compare views in different parents. */
val View.windowY get() = IntArray(2).also(::getLocationInWindow)[1]

/** This view's bounds in its window, to tell whether one view lies within another of a different parent. */
val View.windowBounds get() = IntArray(2).also(::getLocationInWindow).let { android.graphics.Rect(it[0], it[1], it[0] + width, it[1] + height) }
