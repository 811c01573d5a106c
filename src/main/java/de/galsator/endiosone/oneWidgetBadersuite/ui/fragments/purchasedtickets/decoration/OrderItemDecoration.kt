/*
 * Spaces the rows of a list (orders, tariffs) apart: every row but the first gets [spacing]
 * pixels above it.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.purchasedtickets.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OrderItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = spacing
        }
    }
}
