/*
 * Draws a semi-transparent rounded fill behind every visible row and spaces rows apart by two grid
 * units. The paint, radius and spacing are computed once in the constructor from the theme
 * attributes. getItemOffsets insets each row at the top, left and right, and adds bottom spacing
 * only to the last adapter position. onDraw paints at each child's layout bounds, which already
 * sit inside those offsets.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.categories.recycler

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

internal class CategoryListItemDecoration(
    resources: Resources,
    private val attributes: OneAttributes,
) : RecyclerView.ItemDecoration() {

    private val twoGridUnit = resources.getDimensionPixelSize(R.dimen.two_grid_unit)
    private val radius = attributes.common.dimens.corner?.radius?.toPx()?.toFloat() ?: 0F
    private val paint = Paint().apply {
        // With no solid background color in the theme, black is used, then made semi-transparent.
        val colorsBackground = attributes.viewGroup.colorsBackground?.solid ?: Color.BLACK
        color = colorsBackground.toSemiTransparentColor()
        style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        // onDraw runs before the children draw, so the fill lies beneath each row; only currently
        // attached children are painted.
        for (index in 0 until parent.childCount) {
            val view = parent.getChildAt(index)
            val rect = view.toRectF()
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }

    /**
     * Both margins default to 0, so the rect here equals the view's layout bounds.
     */
    private fun View.toRectF(topMargin: Float = 0F, bottomMargin: Float = 0F) =
        RectF(left.toFloat(), top + topMargin, right.toFloat(), bottom + bottomMargin)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        // This is null when no adapter is set, and then no row gets bottom spacing. For example,
        // with 5 items lastPosition is 4, and only the child at position 4 gets the extra bottom
        // inset.
        val lastPosition = parent.adapter?.itemCount?.minus(1)

        // Every row gets top spacing, so the first row is also inset and consecutive rows are
        // separated by exactly one twoGridUnit.
        outRect.top = twoGridUnit
        outRect.left = twoGridUnit
        outRect.right = twoGridUnit
        // Only the last item gets spacing below it
        outRect.bottom = if(lastPosition != null && adapterPosition == lastPosition) {
            twoGridUnit
        } else 0
    }

}
