/*
 * Adds spacing around a ticket picker list and paints a semi-transparent background behind its
 * items so the visible rows read as one card with rounded outer corners. getItemOffsets puts the
 * outer top and bottom margins only on the first and last adapter items and side margins on every
 * item. onDraw then fills each on-screen child's own bounds, without those margins, using radius
 * and paint read once from the theme attributes.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.recycler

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

class TicketPickerListItemDecoration(val resources: Resources, private val oneAttributes: OneAttributes) :
    RecyclerView.ItemDecoration() {

    /**
     * Top and bottom margins use four grid units and the sides use two, and all are read once at
     * construction.
     */
    private var topMargin: Int = resources.getDimensionPixelOffset(R.dimen.four_grid_unit)
    private var startMargin: Int = resources.getDimensionPixelOffset(R.dimen.two_grid_unit)
    private var endMargin: Int = resources.getDimensionPixelOffset(R.dimen.two_grid_unit)
    private var bottomMargin: Int = resources.getDimensionPixelOffset(R.dimen.four_grid_unit)

    /**
     * A missing corner radius falls back to 0, which draws plain square rectangles.
     */
    private val radius = oneAttributes.viewGroup.dimens?.corner?.radius?.toPx()?.toFloat() ?: 0f
    private val paint = Paint().apply {
        // A missing background colour falls back to 0, so the paint is fully transparent.
        color = oneAttributes.viewGroup.colorsBackground?.solid?.toSemiTransparentColor() ?: 0
        style = Paint.Style.FILL
    }

    // Fills a rounded rect behind each child and squares off its inner edges,
    // so that all visible items together look like one card with rounded outer corners.
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val childCount = parent.childCount
        // Indices here count children currently laid out, not adapter positions, so the first
        // child still on screen after scrolling gets rounded top corners.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Moving the square rect down by radius leaves the rounded rect's top corners
            // uncovered, for example child top 100 and radius 8 give a square part starting at
            // 108.
            val topOffset: Float = if (i == 0) {
                radius
            } else {
                0f
            }
            // With a single child both offsets apply, so the square rect shrinks from both ends
            // and all four corners stay rounded.
            val bottomOffset: Float = if (i == parent.childCount - 1) {
                -radius
            } else {
                0f
            }

            // Both shapes are added in the same direction, so the fill covers their union and
            // middle children come out as plain rectangles.
            val path = Path()
            path.run {
                rewind()
                addRoundRect(child.toRectF(), radius, radius, Path.Direction.CCW)
                addRect(child.toRectF(topOffset, bottomOffset), Path.Direction.CCW)
                close()
            }

            canvas.drawPath(path, paint)
        }
    }

    /**
     * Only the vertical edges are shifted, and a negative bottomOffset pulls the bottom edge up.
     */
    private fun View.toRectF(topOffset: Float = 0f, bottomOffset: Float = 0f) = RectF(
        left.toFloat(),
        top.toFloat() + topOffset,
        right.toFloat(),
        bottom.toFloat() + bottomOffset
    )

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (position == 0) {
            topMargin
        } else {
            0
        }
        outRect.left = startMargin
        outRect.right = endMargin
        // With no adapter, itemCount falls back to 0, so the comparison is against -1.
        outRect.bottom = if (position == (parent.adapter?.itemCount ?: 0) - 1) {
            bottomMargin
        } else {
            0
        }
    }
}
