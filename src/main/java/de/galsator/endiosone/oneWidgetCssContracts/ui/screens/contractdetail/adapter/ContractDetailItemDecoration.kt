/*
 * Keeps a gap of two grid units between the price detail sections and around the list.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractdetail.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ContractDetailItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val space = 2 * context.resources.getDimensionPixelSize(
        de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, if (parent.getChildAdapterPosition(view) == 0) space else 0, space, space)
    }
}
