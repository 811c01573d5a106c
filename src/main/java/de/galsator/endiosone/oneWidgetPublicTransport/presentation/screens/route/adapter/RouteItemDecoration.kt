/*
 * Spaces the route rows and paints a rounded gradient card behind each visible child.
 * getItemOffsets gives each row two grid units on the left, right and top. The first row gets
 * three units on top instead, and the last row gets three units below. onDraw reuses one drawable,
 * moving its bounds to each child in turn.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.route.adapter

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.views.utils.R

internal class RouteItemDecoration(
    resources: Resources,
    private val attributes: OneAttributes,
) : RecyclerView.ItemDecoration() {
    private val twoGridUnit = resources.getDimensionPixelSize(R.dimen.two_grid_unit)
    private val threeGridUnit = resources.getDimensionPixelSize(R.dimen.three_grid_unit)
    /**
     * Gradient colors and corner radius come from the theme attributes; a missing radius gives
     * square corners.
     */
    private val backgroundDrawable: GradientDrawable = GradientDrawable().apply {
        colors = attributes.viewItem.colorsBackground?.gradient?.toIntArray()
        cornerRadius = attributes.common.dimens.corner?.radius?.toPx()?.toFloat() ?: 0.0f
    }

    /**
     * ItemDecoration.onDraw paints before the children, so the card lies behind the row content.
     * Its bounds are the child's own rectangle, so the offset margins stay as visible gaps.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            backgroundDrawable.setBounds(child.left, child.top, child.right, child.bottom)
            backgroundDrawable.draw(canvas)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view without an adapter position matches neither 0 nor the last index, so it gets the
        // middle spacing.
        val position = parent.getChildAdapterPosition(view)
        // With three items the tops are 3, 2 and 2 grid units and the bottoms are 0, 0 and 3. With
        // no adapter this is null, so no row gets the bottom margin.
        val lastPosition = parent.adapter?.itemCount?.minus(1)

        outRect.top = if (position == 0) threeGridUnit else twoGridUnit
        outRect.left = twoGridUnit
        outRect.right = twoGridUnit
        outRect.bottom = if (position == lastPosition) threeGridUnit else 0
    }
}
