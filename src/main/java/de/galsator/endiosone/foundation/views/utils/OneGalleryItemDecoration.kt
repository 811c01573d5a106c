/*
 * Spaces the items of a gallery list: every item after the first is moved away from its
 * predecessor by one grid unit, along the list's orientation (to the right in a horizontal list,
 * down in a vertical one).
 */
package de.galsator.endiosone.foundation.views.utils

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OneGalleryItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

  private val spacing = context.resources.getDimensionPixelSize(R.dimen.one_grid_unit)

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val position = parent.getChildAdapterPosition(view)
    if (position == RecyclerView.NO_POSITION || position == 0) return
    val isVertical = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL
    if (isVertical) {
      outRect.top = spacing
    } else {
      outRect.left = spacing
    }
  }
}
