/*
 * Spaces the group cards of the overview: side margins on every card, a gap below each one.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview.adapter

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.utils.R

class InvoicesMarginItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    private val twoGridUnit = resources.getDimensionPixelSize(R.dimen.two_grid_unit)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(twoGridUnit, 0, twoGridUnit, twoGridUnit)
    }
}
