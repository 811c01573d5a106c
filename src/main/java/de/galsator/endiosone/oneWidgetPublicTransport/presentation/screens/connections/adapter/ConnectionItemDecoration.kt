/*
 * Gives each row a card look. getItemOffsets puts two grid units of space above and beside every
 * row, and below the last row only. onDraw paints a semi-transparent rounded rectangle behind each
 * visible child. The radius, colour and spacing are read from the theme and resources once, at
 * construction.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.connections.adapter

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.foundation.views.utils.R

class ConnectionItemDecoration(
    resources: Resources,
    private val attributes: OneAttributes
) : RecyclerView.ItemDecoration() {

    private val twoGridUnit = resources.getDimensionPixelSize(R.dimen.two_grid_unit)
    /**
     * A theme without a corner radius gives square corners.
     */
    private val radius =
        attributes.common.dimens.corner?.radius?.toPx()?.toFloat() ?: 0f

    private val paint = Paint().apply {
        // Falls back to black when the theme has no solid background colour.
        color = (attributes.viewGroup.colorsBackground?.solid ?: Color.BLACK).toSemiTransparentColor()
        style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        // Only attached children are visited. Each rectangle uses the child's own bounds, so the
        // offset space around it stays unpainted.
        repeat(parent.childCount) {
            val child: View = parent.getChildAt(it)
            canvas.drawRoundRect(child.toRectF(), radius, radius, paint)
        }
    }

    /**
     * With the default zero margins, the rectangle is exactly the view's layout bounds.
     */
    private fun View.toRectF(
        topMargin: Float = 0f,
        bottomMargin: Float = 0f
    ): RectF =
        RectF(
            /* left = */ left.toFloat(),
            /* top = */ top + topMargin,
            /* right = */ right.toFloat(),
            /* bottom = */ bottom + bottomMargin
        )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // This is null when no adapter is attached, and then no row gets the bottom gap. With 5
        // items, lastPosition is 4, so only the row at position 4 gets bottom spacing. Every row
        // has top spacing, so the gap between two rows is one twoGridUnit.
        val lastPosition = parent.adapter?.itemCount?.dec()

        outRect.apply {
            top = twoGridUnit
            left = twoGridUnit
            right = twoGridUnit
            bottom = if (lastPosition != null && itemPosition == lastPosition) twoGridUnit else 0
        }
    }
}
