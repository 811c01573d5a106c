/*
 * Spaces the time slot rows: a grid unit between rows and at the sides.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.adapters

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.utils.R

internal class TimeSlotItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    private val space = resources.getDimensionPixelOffset(R.dimen.two_grid_unit)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, if (parent.getChildAdapterPosition(view) == 0) space else 0, space, space)
    }
}
