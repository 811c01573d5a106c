/*
 * Spaces the photo previews: every item gets the same offset on each side.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.photo

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemOffsetDecoration(private val offsetPx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(offsetPx, offsetPx, offsetPx, offsetPx)
    }
}
