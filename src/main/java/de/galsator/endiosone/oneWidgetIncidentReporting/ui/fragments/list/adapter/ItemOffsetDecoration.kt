/*
 * Pads each list item equally on all four sides by a dimension resource the caller picks, read in
 * pixels on each call. Neighbouring items therefore sit twice that offset apart.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.list.adapter

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class ItemOffsetDecoration(@DimenRes private val itemOffsetResId: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val offset = view.resources.getDimensionPixelSize(itemOffsetResId)
        outRect.set(offset, offset, offset, offset)
    }
}
