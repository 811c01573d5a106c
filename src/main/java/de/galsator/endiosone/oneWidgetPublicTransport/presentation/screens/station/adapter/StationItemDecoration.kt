/*
 * Draws the station list as one rounded, semi-transparent card. getItemOffsets pads only the outer
 * edges of the whole list by twoGridUnit. onDraw paints a rounded rectangle behind the attached
 * rows and thin divider lines between them. Both paints are built once from OneAttributes in the
 * constructor and reused on every draw pass.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.station.adapter

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor

class StationItemDecoration(
    resources: Resources,
    private val attributes: OneAttributes
) : RecyclerView.ItemDecoration() {

    private val twoGridUnit = resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit)
    private val eightGridUnit =
        resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.eight_grid_unit)
    private val eighthGridUnit =
        resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.eighth_grid_unit)
    /**
     * Missing corner settings give a radius of 0f, which draws square corners.
     */
    private val radius = attributes.common.dimens.corner?.radius?.toPx()?.toFloat() ?: 0f

    private val paint: Paint = Paint().apply {
        color =
            (attributes.viewGroup.colorsBackground?.solid ?: Color.BLACK).toSemiTransparentColor()
        style = Paint.Style.FILL
    }

    /**
     * Dividers reuse the fill colour as a stroke eighthGridUnit wide.
     */
    private val paintDivider: Paint = Paint().apply {
        color = paint.color
        style = Paint.Style.STROKE
        strokeWidth = eighthGridUnit.toFloat()
    }


    /**
     * Runs before the item views are drawn, so the card and its dividers appear beneath the rows.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        // children.first() would throw on an empty parent, so nothing is drawn until a row is
        // attached.
        if (parent.childCount == 0) {
            return
        }

        with(parent as ViewGroup) {
            val firstView = children.first()
            val lastView = children.last()

            // Spans from the first child's top-left corner to the last child's bottom-right
            // corner. It covers only the currently attached rows, taken in child order.
            val path = Path().apply {
                addRoundRect(
                    firstView.getLeftF(),
                    firstView.getTopF(),
                    lastView.getRightF(),
                    lastView.getBottomF(),
                    radius,
                    radius,
                    Path.Direction.CCW
                )
            }

            canvas.drawPath(path, paint)

            // There is one divider per gap between rows. With 4 children, lines are drawn under
            // children 0 to 2 and none under the last.
            val dividerCount = parent.childCount - 1

            for (i in 0 until dividerCount) {
                val child = parent.getChildAt(i)
                // Each line starts eightGridUnit in from the row's left edge and sits
                // eighthGridUnit above its bottom, so the stroke stays inside the row.
                canvas.drawLine(
                    child.getLeftF() + eightGridUnit,
                    child.getBottomF() - eighthGridUnit,
                    child.getRightF(),
                    child.getBottomF() - eighthGridUnit,
                    paintDivider
                )
            }
        }
    }

    private fun View.getLeftF() = left.toFloat()

    private fun View.getRightF() = right.toFloat()

    private fun View.getTopF() = top.toFloat()

    private fun View.getBottomF() = bottom.toFloat()


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Null when no adapter is attached, and in that case no row gets bottom padding.
        val lastIndex = parent.adapter?.let { adapter -> adapter.itemCount - 1 }

        outRect.apply {
            // Only the first row gets top padding and only the last gets bottom padding, so the
            // rows sit flush against each other. In a three-row list, for example, rows 0 and 2
            // are padded vertically and row 1 only at the sides.
            top = if (position == 0) twoGridUnit else 0
            left = twoGridUnit
            right = twoGridUnit
            bottom = if (lastIndex != null && position == lastIndex) twoGridUnit else 0
        }
    }
}
