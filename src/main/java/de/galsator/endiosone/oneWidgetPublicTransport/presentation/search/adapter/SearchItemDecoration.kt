/*
 * Draws the search list as one rounded card. Each visible row gets a semi-transparent fill, rows
 * after the first get a faint divider on their top edge, and getItemOffsets insets the card. The
 * inset is a gutter on both sides, plus space above the first adapter item and below the last one.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.search.adapter

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.foundation.views.utils.R

/**
 * An [RecyclerView.ItemDecoration] that draws a rounded background behind the items and dividers between them.
 */
class SearchItemDecoration(resources: Resources, private val attributes: OneAttributes) :
    RecyclerView.ItemDecoration() {

    companion object {
        // 0.1 * 255
        const val OPACITY_10_PERCENT = 25
    }

    private val twoGridUnit = resources.getDimensionPixelSize(R.dimen.two_grid_unit)
    /**
     * Theme corner radius in pixels. It is zero when the theme gives none, which makes every
     * corner square.
     */
    private val radius = attributes.common.dimens.corner?.radius?.toPx()?.toFloat() ?: 0f

    private val dividerStartMargin = resources.getDimension(R.dimen.eight_grid_unit)

    private val paint = Paint().apply {
        color = (attributes.viewGroup.colorsBackground?.solid ?: Color.BLACK).toSemiTransparentColor()
        style = Paint.Style.FILL
    }

    private val dividerPaint = Paint().apply {
        color =
            getContrastingColorForAppBackground().withAlpha(OPACITY_10_PERCENT)
        style = Paint.Style.STROKE
        strokeWidth = resources.getDimension(R.dimen.eighth_grid_unit)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)

            // The plain rect added after the rounded one squares off corners. For the first child
            // it starts radius below the top, and for the last it ends radius above the bottom, so
            // only the outer corners stay round. Both subpaths run counter-clockwise, so the
            // default winding fill paints their union. With radius 8 and a first child spanning
            // 0..48, the plain rect spans 8..48, so only its top corners stay rounded.
            val topMargin = if (i == 0) radius else 0f
            val bottomMargin = if (i == parent.childCount - 1) -radius else 0f

            val path = Path()
            path.rewind()

            path.addRoundRect(
                child.toRectF(),
                radius,
                radius,
                Path.Direction.CCW
            )
            path.addRect(child.toRectF(topMargin, bottomMargin), Path.Direction.CCW)

            path.close()

            canvas.drawPath(path, paint)

            // Skipping the first visible child keeps the card's top edge free of a line. Each line
            // starts at dividerStartMargin from the list's left edge.
            if (i != 0) {
                canvas.drawLine(
                    dividerStartMargin,
                    child.top.toFloat(),
                    child.right.toFloat(),
                    child.top.toFloat(),
                    dividerPaint
                )
            }
        }
    }

    private fun View.toRectF(topMargin: Float = 0f, bottomMargin: Float = 0f) =
        RectF(
            left.toFloat(),
            top + topMargin,
            right.toFloat(),
            bottom + bottomMargin
        )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        // This is the index of the last adapter item. It is null when no adapter is set, and then
        // no bottom space is added.
        val itemCount = parent.adapter?.itemCount?.minus(1)
        outRect.top = if (adapterPosition == 0) twoGridUnit else 0
        outRect.left = twoGridUnit
        outRect.right = twoGridUnit
        outRect.bottom = if (itemCount != null && adapterPosition == itemCount) twoGridUnit else 0
    }
}
