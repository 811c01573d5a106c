/*
 * Paints a semi-transparent rounded background behind the visible user rows and adds side and
 * bottom spacing around them. The margins come from grid dimens. The corner radius and fill colour
 * come from the theme, falling back to square corners and a zero colour when absent. onDraw reuses
 * a single Path and refills it for each child.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.adapters.decorations

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.foundation.views.utils.R

internal class UserListItemDecoration(
    resources: Resources,
    private val oneAttributes: OneAttributes,
) : RecyclerView.ItemDecoration() {
    private var startMargin = resources.getDimensionPixelOffset(R.dimen.two_grid_unit)
    private var endMargin = resources.getDimensionPixelOffset(R.dimen.two_grid_unit)
    private var bottomMargin = resources.getDimensionPixelOffset(R.dimen.four_grid_unit)
    private val radius = oneAttributes.viewGroup.dimens?.corner?.radius.toPx().toFloat()
    private val path = Path()
    private val paint = Paint().apply {
        color = oneAttributes.viewGroup.colorsBackground?.solid?.toSemiTransparentColor() ?: 0
        style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)

            // Only the first child keeps rounded top corners and only the last child rounded bottom corners
            val offsetTop = if (i == 0) radius else 0f
            // A middle row gets a plain rect covering its full height, which squares all four
            // corners. The last row's plain rect stops one radius short of its bottom, so its
            // lower rounded corners stay visible. Example: with radius 8, a last row spanning
            // 0..100 gets a plain rect from 0 to 92.
            val offsetBottom = if (i == parent.childCount - 1) -radius else 0f

            path.let { outerPath ->
                outerPath.rewind()
                // Both shapes are added in the same direction, so the default winding rule fills
                // their union. Corners covered by the plain rect come out square.
                outerPath.addRoundRect(child.toRectF(), radius, radius, Path.Direction.CCW)
                outerPath.addRect(child.toRectF(offsetTop, offsetBottom), Path.Direction.CCW)
                outerPath.close()

                canvas.drawPath(path, paint)
            }
        }
    }

    private fun View.toRectF(topMargin: Float = 0f, bottomMargin: Float = 0f): RectF = RectF(left.toFloat(), top + topMargin, right.toFloat(), bottom + bottomMargin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = 0
        outRect.left = this.startMargin
        outRect.right = this.endMargin
        // Only the last adapter item gets bottom spacing. With 4 items, the view at position 3
        // gets bottomMargin and the others get 0.
        outRect.bottom = if (position == (parent.adapter?.itemCount ?: 0) - 1) bottomMargin else 0
    }
}
