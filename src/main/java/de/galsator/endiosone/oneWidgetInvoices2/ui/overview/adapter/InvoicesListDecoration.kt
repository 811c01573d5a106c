/*
 * Draws the invoice list as one rounded card: each child gets a semi-transparent background, the
 * first rounded on top and the last on the bottom, with dividers between rows. getItemOffsets adds
 * horizontal margins and extra bottom space after the last item, and onDraw paints behind the
 * children using the same position rules. Sizes come from grid dimension resources, the corner
 * radius from the theme attributes.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview.adapter

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.ext.bottomF
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.ext.leftF
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.ext.rightF
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.ext.viewGroupBgColor
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.ext.toRectF

class InvoicesListDecoration(resources: Resources, attributes: OneAttributes) :
    RecyclerView.ItemDecoration() {

    private val eighthGridUnit = resources.getDimensionPixelSize(R.dimen.eighth_grid_unit)
    private val twoGridUnit = resources.getDimensionPixelSize(R.dimen.two_grid_unit)
    private val eightGridUnit = resources.getDimensionPixelSize(R.dimen.eight_grid_unit)

    /**
     * Without a themed corner radius the card gets square corners.
     */
    private val radius = attributes.common.dimens.corner?.radius?.toPx()?.toFloat() ?: 0f
    private val paint = Paint().apply {
        // Without a view-group background colour, white is used before being made
        // semi-transparent.
        color = (ThemeComponent.viewGroupBgColor ?: Color.WHITE).toSemiTransparentColor()
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val paintDivider = Paint().apply {
        // Dividers reuse the fill colour as a stroke whose width equals the gap they are drawn in.
        color = paint.color
        style = Paint.Style.STROKE
        strokeWidth = eighthGridUnit.toFloat()
        isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // The index of the last item, or null when no adapter is attached.
        val lastPosition = parent.adapter?.itemCount?.minus(1)

        outRect.apply {
            top = 0
            left = twoGridUnit
            right = twoGridUnit
            // Only the last item gets bottom space: with 4 items the last index is 3, so position
            // 3 gets twoGridUnit and all others get 0.
            bottom = lastPosition?.let { if (position == it) twoGridUnit else 0 } ?: 0
        }
    }

    /**
     * Drawn before the children, so the rows appear on top of the backgrounds.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        parent.children.forEach { view ->

            val position = parent.getChildAdapterPosition(view)
            val isFirst = position == 0
            // With no adapter the last index is -1, so no visible child counts as last.
            val isLast = position == (parent.adapter?.itemCount ?: 0) - 1

            // Only the first item gets rounded top corners, only the last one rounded bottom corners
            val topRadius = if (isFirst) radius else 0f
            val bottomRadius = if (isLast) radius else 0f

            Path().apply {
                // The eight values are x/y radius pairs in the order top-left, top-right,
                // bottom-right, bottom-left, so the first four round the top and the last four the
                // bottom.
                addRoundRect(
                    view.toRectF(),
                    floatArrayOf(
                        topRadius, topRadius, topRadius, topRadius,
                        bottomRadius, bottomRadius, bottomRadius, bottomRadius
                    ),
                    Path.Direction.CW
                )
                canvas.drawPath(this, paint)
            }

            if (!isLast) {
                // The line sits one stroke width above the row's bottom edge and runs from an
                // eight-grid-unit left inset to the right edge.
                val bottom = view.bottomF - eighthGridUnit
                canvas.drawLine(
                    view.leftF + eightGridUnit,
                    bottom,
                    view.rightF,
                    bottom,
                    paintDivider
                )
            }
        }
    }
}
