/*
 * Spacing between the collection rows of the date list.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.utils.R

/**
 * Pads every row on all four sides, so neighbouring rows end up one grid unit apart.
 */
class OneWidgetGarbageCalendarTileDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = view.resources.getDimensionPixelSize(R.dimen.one_grid_unit)
        // Half a unit goes above and half below. With a 16 px unit the sides get 16 and top and
        // bottom get 8; with 15 px the halves round down to 7.
        outRect.set(spacing, spacing / 2, spacing, spacing / 2)
    }
}
