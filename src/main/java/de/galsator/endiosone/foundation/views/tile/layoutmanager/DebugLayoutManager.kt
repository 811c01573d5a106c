/*
 * Base of the tile layout managers that keeps the counters the debug tile overlay shows: how many
 * layout passes ran, which adapter positions were last reported as updated, and which of those had
 * no attached view. It also stores the row of the last tile of the page, handed in by the page
 * after each update, which marks where the grid ends.
 */
package de.galsator.endiosone.foundation.views.tile.layoutmanager

import androidx.recyclerview.widget.RecyclerView

abstract class DebugLayoutManager : RecyclerView.LayoutManager() {

    var numOfRefreshes = 0
        private set

    private val _lastUpdatedItems = mutableListOf<Int>()
    private val _nullUpdatedItems = mutableListOf<Int>()

    val lastUpdatedItems: List<Int>
        get() = _lastUpdatedItems

    val nullUpdatedItems: List<Int>
        get() = _nullUpdatedItems

    /**
     * Row of the last tile on the page; 0 until setLastRow is called.
     */
    protected var lastTileRow = 0
        private set

    fun setLastRow(row: Int) {
        lastTileRow = row
    }

    /**
     * Counts one refresh per layout pass.
     */
    protected fun onRefresh() {
        numOfRefreshes++
    }

    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsUpdated(recyclerView, positionStart, itemCount)
        _lastUpdatedItems.clear()
        _nullUpdatedItems.clear()
        for (position in positionStart until positionStart + itemCount) {
            if (findViewByPosition(position) == null) {
                _nullUpdatedItems.add(position)
            } else {
                _lastUpdatedItems.add(position)
            }
        }
    }
}
