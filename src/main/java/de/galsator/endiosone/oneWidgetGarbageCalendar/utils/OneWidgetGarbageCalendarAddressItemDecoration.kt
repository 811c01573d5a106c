/*
 * Spacing between the rows of the street list.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.utils.R

/**
 * Every row gets a gap below it, the last row included, and no other offset.
 */
class OneWidgetGarbageCalendarAddressItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The quarter grid unit is read from the view's resources on each call and rounded to
        // whole pixels.
        outRect.bottom = view.resources.getDimensionPixelSize(R.dimen.quarter_grid_unit)
    }
}
