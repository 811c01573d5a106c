/*
 * Spaces the rows of a list: the given dimension below every row but the last.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration(context: Context, @DimenRes marginRes: Int) : RecyclerView.ItemDecoration() {

    private val margin = context.resources.getDimensionPixelSize(marginRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Last is the index of the final row, itemCount minus one. With 3 rows it is 2, so rows 0
        // and 1 get the margin and row 2 gets none. With no adapter, or an empty one, it is -1 and
        // no row gets a margin.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // A view whose adapter position is unknown (NO_POSITION) also gets no offset.
        if (position != RecyclerView.NO_POSITION && position < last) {
            outRect.bottom = margin
        }
    }
}
