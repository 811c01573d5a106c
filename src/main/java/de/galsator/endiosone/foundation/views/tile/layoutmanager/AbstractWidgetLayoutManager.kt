/*
 * Shared part of the tile grid layout managers. The grid has span columns; a cell is square, its
 * side (mColumnWidth) being the available width divided by span, so a tile with columnSpan 3 and
 * rowSpan 2 is 3 cells wide and 2 cells tall, placed at its column and row. A row holds at most
 * span / smallestSize tiles. Subclasses decide which adapter positions to attach (fillGrid); this
 * class measures and places a tile, tells whether a vertical range is inside the viewport (widened
 * by border on both sides), limits scrolling to the grid's content and redoes the layout on each
 * layout pass from the top-most attached tile, keeping the scroll position and the attached tiles.
 */
package de.galsator.endiosone.foundation.views.tile.layoutmanager

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.views.tile.TileView

import kotlin.math.max
import kotlin.math.min

abstract class AbstractWidgetLayoutManager(
    protected val span: Int,
    protected val smallestSize: Int,
) : DebugLayoutManager() {

    /**
     * Extra pixels above and below the visible area in which tiles are kept attached.
     */
    var border: Int = 0

    /**
     * Side of one grid cell in pixels, set at each layout pass.
     */
    protected var mColumnWidth: Int = 0

    protected val maxWidgetsPerRow: Int
        get() = max(1, span / max(1, smallestSize))

    protected val topBorder: Int
        get() = -border

    protected val bottomBorder: Int
        get() = height + border

    /**
     * direction 0 attaches tiles above the current ones, 1 below; any other value only recycles.
     * With no children the grid is laid out from its first row.
     */
    abstract fun fillGrid(direction: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State, removedPositions: SparseIntArray?)

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollVertically(): Boolean = true

    override fun findViewByPosition(position: Int): TileView? = super.findViewByPosition(position) as? TileView

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        onRefresh()
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        if (state.isPreLayout) return

        mColumnWidth = (width - paddingLeft - paddingRight) / max(1, span)

        // The top-most tile comes back at its old top and the grid is filled around it, so the attached
        // tiles come back from the scrap as they are (bound again only when their data changed).
        val anchor = getChildAt(0) as? TileView
        val anchorPosition = anchor?.let { getPosition(it) } ?: RecyclerView.NO_POSITION
        val anchorTop = anchor?.let { getDecoratedTop(it) } ?: 0

        detachAndScrapAttachedViews(recycler)
        if (anchorPosition in 0 until itemCount) {
            val view = recycler.getViewForPosition(anchorPosition) as TileView
            addView(view)
            layoutTempChildView(view, anchorTop)
            // Each call attaches at most one row: below the last tile, then above the first.
            for (direction in 1 downTo 0) {
                do {
                    val before = childCount
                    fillGrid(direction, recycler, state, null)
                } while (childCount > before)
            }
        } else {
            fillGrid(1, recycler, state, null)
        }
    }

    /**
     * True when any part of top..bottom lies between topBorder and bottomBorder.
     */
    protected fun isViewInViewport(top: Int, bottom: Int): Boolean = bottom > topBorder && top < bottomBorder

    /**
     * Measures the tile to its cells and places it at its column, with its top at the given pixel.
     */
    protected fun layoutTempChildView(view: TileView, top: Int) {
        val width = view.columnSpan * mColumnWidth
        val height = view.rowSpan * mColumnWidth
        val insets = android.graphics.Rect()
        calculateItemDecorationsForChild(view, insets)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(max(0, width - insets.left - insets.right), View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(max(0, height - insets.top - insets.bottom), View.MeasureSpec.EXACTLY)
        view.measure(widthSpec, heightSpec)
        val left = paddingLeft + view.column * mColumnWidth
        layoutDecorated(view, left, top, left + width, top + height)
    }

    /**
     * Turns a requested scroll dy into the offset to apply to the children (the negative of the
     * scrolled distance), stopping at the grid's first row at the top and at the lowest tile once
     * the last row is attached.
     */
    protected fun getDelta(dy: Int, state: RecyclerView.State): Int {
        if (childCount == 0 || dy == 0) return 0
        val children = (0 until childCount).mapNotNull { getChildAt(it) }
        return if (dy > 0) {
            val reachedEnd = children.any {
                getPosition(it) == state.itemCount - 1 || ((it as? TileView)?.row ?: -1) >= lastTileRow && lastTileRow > 0
            }
            if (reachedEnd) {
                val lowestBottom = children.maxOf { getDecoratedBottom(it) }
                val room = max(0, lowestBottom - (height - paddingBottom))
                -min(dy, room)
            } else {
                -dy
            }
        } else {
            val reachedStart = children.any { getPosition(it) == 0 }
            if (reachedStart) {
                val highestTop = children.minOf { getDecoratedTop(it) }
                val room = max(0, paddingTop - highestTop)
                min(-dy, room)
            } else {
                -dy
            }
        }
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        val first = getChildAt(0) as? TileView ?: return 0
        return paddingTop + first.row * mColumnWidth - getDecoratedTop(first)
    }

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int = height

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int {
        val lowestRow = (0 until childCount).mapNotNull { getChildAt(it) as? TileView }
            .maxOfOrNull { it.row + it.rowSpan } ?: 0
        return max(height, max(lastTileRow + 1, lowestRow) * mColumnWidth + paddingTop + paddingBottom)
    }
}
