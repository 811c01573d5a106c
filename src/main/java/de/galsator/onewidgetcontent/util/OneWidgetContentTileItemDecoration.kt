/*
 * Spaces the tiles of a content list: [spacing] pixels on the left, right and bottom of every tile
 * and above the first, so neighbouring tiles are one spacing apart.
 */
package de.galsator.onewidgetcontent.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OneWidgetContentTileItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val top = if (parent.getChildAdapterPosition(view) == 0) spacing else 0
        outRect.set(spacing, top, spacing, spacing)
    }
}
