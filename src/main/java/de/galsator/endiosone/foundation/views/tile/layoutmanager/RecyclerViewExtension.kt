/*
 * Pairs the tile RecyclerView with its layout manager and tells which adapter positions are
 * currently visible, so that the tiles in that range can be given their visibility state.
 */
package de.galsator.endiosone.foundation.views.tile.layoutmanager

import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewExtension(
    val recyclerView: RecyclerView,
    val layoutManager: RecyclerView.LayoutManager,
) {

    /**
     * Smallest adapter position whose view overlaps the RecyclerView's area, or NO_POSITION.
     */
    fun findFirstVisibleItemPosition(): Int =
        visiblePositions().minOrNull() ?: RecyclerView.NO_POSITION

    /**
     * Largest adapter position whose view overlaps the RecyclerView's area, or NO_POSITION.
     */
    fun findLastVisibleItemPosition(): Int =
        visiblePositions().maxOrNull() ?: RecyclerView.NO_POSITION

    private fun visiblePositions(): List<Int> {
        val bounds = Rect(0, 0, recyclerView.width, recyclerView.height)
        return (0 until layoutManager.childCount).mapNotNull { index ->
            layoutManager.getChildAt(index)?.let { child ->
                val childRect = Rect(
                    layoutManager.getDecoratedLeft(child),
                    layoutManager.getDecoratedTop(child),
                    layoutManager.getDecoratedRight(child),
                    layoutManager.getDecoratedBottom(child),
                )
                if (Rect.intersects(bounds, childRect)) layoutManager.getPosition(child) else null
            }
        }.filter { it != RecyclerView.NO_POSITION }
    }
}
