/*
 * Spaces the rows of the groups and contracts lists: [left] and [right] on the sides of each row,
 * [bottom] below every row but the last.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OneWidgetBankDataTileItemDecoration(
    private val left: Int,
    private val right: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = left
        outRect.right = right
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) outRect.bottom = bottom
    }
}
