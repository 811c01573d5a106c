/*
 * Wires a tile grid into a RecyclerView and keeps the tiles' visibility states current. It builds
 * the layout manager from resources and picks a decoration: a debug one when unknown widgets are
 * shown, otherwise bordered tiles. It also adds a scroll listener that, after a large enough
 * vertical move, sends the RecyclerView's global rectangle to every tile in the visible position
 * range.
 */
package de.galsator.endiosone.foundation.views.tile

import android.content.Context
import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.views.tile.decorations.DebugWithUnknownItemDecoration
import de.galsator.endiosone.foundation.views.tile.decorations.TileItemDecoration
import de.galsator.endiosone.foundation.views.tile.layoutmanager.DebugLayoutManager
import de.galsator.endiosone.foundation.views.tile.layoutmanager.RecyclerViewExtension
import de.galsator.endiosone.foundation.views.tile.layoutmanager.WidgetLayoutManagerNew

import kotlin.math.abs

/**
 * Pixel threshold for the vertical scroll change; a delta of 12 triggers a recheck, but a delta of
 * 10 does not.
 */
const val ENOUGH_SCROLL_CHANGE_DELTA = 10

fun WidgetLayoutManagerNew.createItemDecoration(
    context: Context,
    border: Int,
    displayUnknownWidgets: Boolean,
): RecyclerView.ItemDecoration = when {
    // The receiver must be a DebugLayoutManager here, or the cast throws ClassCastException.
    displayUnknownWidgets -> DebugWithUnknownItemDecoration(
        context = context,
        border = border,
        layoutManager = this as DebugLayoutManager,
    )

    else -> TileItemDecoration(true)
}

fun Context.createLayoutManager(): WidgetLayoutManagerNew =
    WidgetLayoutManagerNew(
        resources.getInteger(R.integer.grid_column_span),
        resources.getInteger(R.integer.grid_tile_minimal_column_width),
    ).apply {
        border = getLayoutBorder()
    }

fun Context.getLayoutBorder() =
    resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.zero_grid_unit)

fun WidgetLayoutManagerNew.configureRecyclerView(
    recyclerView: RecyclerView,
    recyclerViewExtension: RecyclerViewExtension?,
    displayUnknownWidgets: Boolean,
) = with(recyclerView) {
    // Removes only the decoration at index 0 before adding the new one, so configuring again
    // replaces the earlier decoration and does not stack a second one.
    if (itemDecorationCount > 0) removeItemDecorationAt(0)
    addItemDecoration(createItemDecoration(context, context.getLayoutBorder(), displayUnknownWidgets))
    onFlingListener = null
    setHasFixedSize(true)
    // check for changes of scroll position in recycler view to re-check if items are visible
    setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
        val isScrollChangeRelevant = abs(scrollY - oldScrollY) > ENOUGH_SCROLL_CHANGE_DELTA
        // Reports every visible tile as created and attached, so each one lands in either the
        // visible or the not-visible attached state.
        if (isScrollChangeRelevant) recyclerViewExtension?.updateAttachStateForViews(true, true)
    }
}

/**
 * Updates visibility and attach state of the [TileView]s in visible range.
 */
fun RecyclerViewExtension.updateAttachStateForViews(
    isViewAttached: Boolean,
    isViewCreated: Boolean,
) {
    // The RecyclerView's global visible rectangle is the outer frame that each tile is measured
    // against.
    val recyclerViewRect = Rect().apply { recyclerView.getGlobalVisibleRect(this) }
    // The range covers both ends. Positions with no view are skipped, and if the layout manager is
    // not a WidgetLayoutManagerNew, no tile is updated.
    for (index in findFirstVisibleItemPosition()..findLastVisibleItemPosition())
        (layoutManager as? WidgetLayoutManagerNew)
            ?.findViewByPosition(index)
            ?.let { view ->
                view.updateVisibilityPercentageAndAttach(recyclerViewRect, isViewAttached, isViewCreated)
            }
}
