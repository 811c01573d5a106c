/*
 * Draws the account context list as one card: each item gets side padding, the first item extra
 * top space and the last item extra bottom space. Behind the children it paints a filled shape
 * with rounded outer corners and thin dividers between neighbours. Colours and radius come from
 * theme attributes read from the Koin global context during construction, so Koin must be running
 * before this decoration is created.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.context.adapter

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.oneWidgetCssProfile.ui.profile.util.bottomF
import de.galsator.endiosone.oneWidgetCssProfile.ui.profile.util.leftF
import de.galsator.endiosone.oneWidgetCssProfile.ui.profile.util.rightF
import de.galsator.endiosone.oneWidgetCssProfile.ui.profile.util.toRectF
import org.koin.core.context.GlobalContext

internal class AccountContextItemDecoration(resources: Resources) :
    RecyclerView.ItemDecoration() {
    private val attributes: OneAttributes by GlobalContext.get().inject()
    private val twoGridUnit = resources.getDimensionPixelSize(R.dimen.two_grid_unit)
    private val threeGridUnit = resources.getDimensionPixelSize(R.dimen.three_grid_unit)
    private val eightGridUnit = resources.getDimensionPixelSize(R.dimen.eight_grid_unit)
    private val eighthGridUnit = resources.getDimensionPixelSize(R.dimen.eighth_grid_unit)

    /**
     * Falls back to square corners when the theme sets no corner radius.
     */
    private val radius = attributes.common.dimens.corner?.radius?.toPx()?.toFloat() ?: 0f

    private val paint = Paint().apply {
        val background =
            attributes.viewGroup.colorsBackground?.solid ?: Color.WHITE
        // Uses the theme background made semi-transparent, or white when none is set; the divider
        // reuses this colour.
        color = background.toSemiTransparentColor()

        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val paintDivider = Paint().apply {
        color = paint.color
        style = Paint.Style.STROKE
        strokeWidth = eighthGridUnit.toFloat()
        isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Spacing follows adapter positions, so only the true first and last items get outer gaps;
        // lastPosition is null while no adapter is attached.
        val position = parent.getChildAdapterPosition(view)
        val lastPosition = parent.adapter?.itemCount?.minus(1)

        outRect.apply {
            top = if (position == 0) threeGridUnit else 0
            left = twoGridUnit
            right = twoGridUnit
            bottom = if (lastPosition != null && position == lastPosition) {
                twoGridUnit
            } else {
                0
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        // The index counts attached children, not adapter positions, so rounding follows whichever
        // children are currently laid out.
        parent.children.forEachIndexed { index, child ->
            val isLast = index == parent.childCount - 1
            val topRadius = if (index == 0) radius else 0f
            val bottomRadius = if (isLast) radius else 0f

            // The pairs are x/y radii for top-left, top-right, bottom-right and bottom-left. With
            // radius 8, the first child gets 8 on top and 0 below, the last child the reverse, and
            // a lone child all four.
            val radii = floatArrayOf(
                topRadius, topRadius,
                topRadius, topRadius,
                bottomRadius, bottomRadius,
                bottomRadius, bottomRadius
            )

            val path = Path().apply {
                addRoundRect(
                    child.toRectF(),
                    radii,
                    Path.Direction.CW
                )
            }

            // Background
            canvas.drawPath(path, paint)

            // Divider
            if (!isLast) {
                // Raising the line by its stroke width keeps it inside the child; it starts
                // eightGridUnit in from the left and runs to the right edge.
                val y = child.bottomF - eighthGridUnit
                canvas.drawLine(
                    child.leftF + eightGridUnit,
                    y,
                    child.rightF,
                    y,
                    paintDivider
                )
            }
        }
    }
}
