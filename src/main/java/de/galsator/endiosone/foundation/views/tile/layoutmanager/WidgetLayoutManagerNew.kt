/*
 * Lays out TileView children of a RecyclerView on a grid whose rows are mColumnWidth pixels tall,
 * placing each tile by its own row and rowSpan rather than by its index. A fresh layout fills
 * downward from adapter position 0, anchored at the row of a pending scroll target if
 * scrollToPosition set one. After that, scrollVerticallyBy shifts all children and calls fillGrid
 * to recycle tiles that left the viewport and to attach neighbours above or below. Child order
 * follows adapter order: tiles added below go to the end, tiles added above go to index 0, and
 * fillEmptySpace inserts a tile next to its anchor.
 */
package de.galsator.endiosone.foundation.views.tile.layoutmanager

import android.util.SparseIntArray

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.views.tile.TileView

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class WidgetLayoutManagerNew(span: Int, smallestSize: Int) : AbstractWidgetLayoutManager(span, smallestSize) {

    /**
     * Adapter position set by scrollToPosition and read only on the first-load path; it stays set
     * until onLayoutCompleted clears it, so it survives the layout pass it requested.
     */
    private var mPendingScrollPosition = RecyclerView.NO_POSITION

    override fun fillGrid(direction: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State, removedPositions: SparseIntArray?)
    {
        // With no children there is no view to measure offsets from, so layout starts from
        // scratch; otherwise the existing top-most child serves as the anchor.
        if (childCount == 0)
        {
            fillGridFirstLoad(recycler)
        }
        else
        {
            fillGridUpdate(recycler, direction)
        }
    }

    private fun fillGridFirstLoad(recycler: RecyclerView.Recycler)
    {
        val topOffset = paddingTop

        // see if we have a widget that we have to jump to automatically
        var topRow = 0
        // Rows are placed relative to topRow, so the pending target's row lands at paddingTop and
        // earlier rows get negative tops.
        if (mPendingScrollPosition != RecyclerView.NO_POSITION)
        {
            val view = recycler.getViewForPosition(mPendingScrollPosition) as TileView
            topRow = view.row
            recycler.recycleView(view)
        }

        addViewsDown(0, itemCount, recycler, topOffset, topRow)
    }

    /**
     * Updates the current grid view by attaching views to the beginning or end of the existing list, if possible. In
     * addition to attaching new views, this method will recycle views that are no longer in the viewport.
     */
    private fun fillGridUpdate(recycler: RecyclerView.Recycler, direction: Int)
    {
        // Beginning of view collection
        val topMostView = getChildAt(0) as? TileView ?: return
        // Top and row of the top-most child are captured before recycling, because this child may
        // be recycled below and all new tops are computed from these two values.
        val topMostViewTop = getDecoratedTop(topMostView)
        val topMostViewRow = topMostView.row

        val viewsToDelete = mutableListOf<TileView>()
        // Off-screen views are only collected here and detached in a second loop, since detaching
        // inside this loop would shift the child indices it walks.
        for (offset in 0 until childCount)
        {
            val view = getChildAt(offset) as TileView?
            if (view == null || isViewInViewport(getDecoratedTop(view), getDecoratedBottom(view)))
            {
                continue
            }
            viewsToDelete.add(view)
        }
        for (oldView in viewsToDelete)
        {
            detachView(oldView)
            recycler.recycleView(oldView)
        }

        // 0 attaches views above the grid, 1 attaches views below it; any other direction only recycles views.
        when (direction)
        {
            // Example: top-left at position 10 with maxWidgetsPerRow 4 tries positions 9 down to
            // 5; at position 0 the range is -1 down to 0, which addViewsUp rejects, so nothing is
            // added.
            0 ->
            {
                // The top-most view is the first view (top-left corner).
                val topLeftViewAdapterPosition = (topMostView.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
                // Create as many views as possible, based on the bounds of the view object in the recycler.
                addViewsUp(topLeftViewAdapterPosition - 1, max(0, topLeftViewAdapterPosition - 1 - maxWidgetsPerRow), recycler, topMostViewTop, topMostViewRow)
            }

            1 ->
            {
                // The passed view should be the last view (bottom-right corner).
                val bottomRightView = getChildAt(childCount - 1) as? TileView ?: return
                val bottomRightViewAdapterPosition = (bottomRightView.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
                // Create as many views as possible, based on the bounds of the view object in the recycler.
                // Start fetching a view from the recycler at it's adapter position + 1 and fetch at most
                // maxWidgetsPerRow views from there.
                val firstNewPosition = bottomRightViewAdapterPosition + 1
                // Example: last child at position 12, maxWidgetsPerRow 4, itemCount 20 gives
                // positions 13 until 17; tops are still measured from the top-most view captured
                // above.
                addViewsDown(firstNewPosition, min(itemCount, firstNewPosition + maxWidgetsPerRow), recycler, topMostViewTop, topMostViewRow)
            }
        }
    }

    /**
     * lastViewId is exclusive; the loop skips tiles above the viewport and stops at the first tile
     * below it, so positions after it are never examined and adapter order is expected to follow rows.
     */
    private fun addViewsDown(firstViewId: Int, lastViewId: Int, recycler: RecyclerView.Recycler, topOffset: Int, topRow: Int)
    {
        for (index in firstViewId until lastViewId)
        {
            val view = recycler.getViewForPosition(index) as TileView

            // Measure the view to ensure correct size placement.
            val top = topOffset + ((view.row - topRow) * mColumnWidth)
            val bottom = top + view.rowSpan * mColumnWidth

            // Only add a view into the viewport if it should be visible.
            if (!isViewInViewport(top, bottom))
            {
                recycler.recycleView(view)
                // Tiles above the viewport are skipped; the first tile below it ends the pass.
                if (bottom <= topBorder)
                {
                    continue
                }
                break
            }

            // Add the view.
            addView(view)
            // Appended after addView, so this tile becomes the last child, which the scroll code
            // treats as the bottom-right view.
            layoutTempChildView(view, top)
        }
    }

    private fun addViewsUp(firstViewId: Int, lastViewId: Int, recycler: RecyclerView.Recycler, topOffset: Int, topRow: Int)
    {
        // Walks backwards and includes lastViewId; an empty or inverted range, such as the one
        // produced at position 0, adds nothing.
        if (lastViewId <= firstViewId)
        {
            for (index in firstViewId downTo lastViewId)
            {
                val view = recycler.getViewForPosition(index) as TileView

                val top = topOffset + ((view.row - topRow) * mColumnWidth)
                val bottom = top + view.rowSpan * mColumnWidth

                // Only add a view into the viewport if it should be visible.
                if (!isViewInViewport(top, bottom))
                {
                    recycler.recycleView(view)
                    break
                }

                // Add the view.
                addView(view, 0)
                layoutTempChildView(view, top)
            }
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int
    {
        val delta = getDelta(dy, state)
        // A zero delta needs no work, and a delta larger than bottomBorder is refused entirely,
        // reporting no scroll.
        if (delta == 0 || abs(delta) > bottomBorder)
        {
            return 0
        }

        // Offset the whole view
        offsetChildrenVertical(delta)

        // If we are scrolling down...
        val scrollingDown: Boolean = dy > 0

        // Get the first and last view
        val firstView: TileView? = getChildAt(0) as TileView?
        val lastView: TileView? = getChildAt(childCount - 1) as TileView?
        if (firstView == null || lastView == null)
        {
            return -delta
        }

        // Check if a row that has to be shown was completely moved out of view.
        // If this is the case we check if this row is currently out of screen.
        // If this is the case we re-layout the rows.
        if (scrollingDown)
        {
            // Only one branch runs per call: a gap below the last tile triggers fill-down, which
            // also recycles; otherwise a first tile fully above topBorder triggers direction -1,
            // which only recycles.
            if (getDecoratedBottom(lastView) < bottomBorder)
            {
                fillGrid(1, recycler, state, null)
            }
            else if (getDecoratedBottom(firstView) < topBorder)
            {
                fillGrid(-1, recycler, state, null)
            }
            // Check if there will be a hole in the grid on the right
            else if (lastView.column > 0 && childCount > 1)
            {
                // Get the next to last view
                val view = getChildAt(childCount - 2) as TileView?
                if (view != null && view.rowSpan < lastView.rowSpan && getDecoratedBottom(view) < bottomBorder)
                {
                    // Fill the permanent empty space after scrolling
                    fillEmptySpace(lastView, lastView.row, childCount, recycler)
                }
            }

        }
        else
        {
            // Check if the top row has already dropped off the screen.
            if (getDecoratedTop(firstView) > topBorder)
            {
                // A gap above the first tile triggers fill-up; a last tile entirely below
                // bottomBorder is only recycled.
                fillGrid(0, recycler, state, null)
            }
            // Check if the bottom row has already dropped off the screen.
            else if (getDecoratedTop(lastView) > bottomBorder)
            {
                fillGrid(-1, recycler, state, null)
            }
            // Check if there will be a hole in the grid on the right
            else if (firstView.column + firstView.columnSpan < span && childCount > 1)
            {
                // Get the second view
                val view = getChildAt(1) as TileView?
                if (view != null && view.row > firstView.row && getDecoratedTop(view) > topBorder)
                {
                    // Fill the permanent empty space after scrolling
                    fillEmptySpace(firstView, firstView.row, 1, recycler)
                }
            }
        }
        return -delta
    }

    /**
     * Fetches only the single adapter position after anchorView and places it using the anchor's
     * top plus the row difference from firstViewRow; it does nothing past the last item or when
     * the computed span is outside the viewport.
     */
    private fun fillEmptySpace(anchorView: TileView, firstViewRow: Int, index: Int, recycler: RecyclerView.Recycler)
    {
        // Get the view at the next position from the anchor view
        val viewPosition: Int = getPosition(anchorView) + 1
        if (viewPosition < itemCount)
        {
            val view = recycler.getViewForPosition(viewPosition) as TileView?
            if (view != null)
            {
                val top = getDecoratedTop(anchorView) + (view.row - firstViewRow) * mColumnWidth
                val bottom = top + view.rowSpan * mColumnWidth

                // Only add a view into the viewport if it should be visible.
                if (!isViewInViewport(top, bottom))
                {
                    recycler.recycleView(view)
                    return
                }

                // Add the view.
                addView(view, index)
                layoutTempChildView(view, top)
            }
        }
    }

    /**
     * Immediately updates the current viewport to display the widget at the provided adapter position.
     *
     * @param position Index (starting at 0) of the adapter to scroll to.
     */
    override fun scrollToPosition(position: Int)
    {
        // Positions at or beyond itemCount are ignored and leave the current layout unchanged.
        if (position >= itemCount)
        {
            return
        }
        mPendingScrollPosition = position
        // Removing every child forces fillGrid onto the first-load path, the only place the
        // pending position is read; requestLayout then runs that pass.
        removeAllViews()
        requestLayout()
    }

    override fun onLayoutCompleted(state: RecyclerView.State?)
    {
        super.onLayoutCompleted(state)
        // Cleared after each layout so later fresh layouts start again from row 0.
        mPendingScrollPosition = RecyclerView.NO_POSITION
    }

}
