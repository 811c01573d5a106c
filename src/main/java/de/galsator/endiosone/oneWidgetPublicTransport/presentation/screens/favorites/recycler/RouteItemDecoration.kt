/*
 * Draws a rounded gradient card behind each visible row of a RecyclerView and spaces the rows so
 * the cards sit apart. getItemOffsets reserves insets around each child. onDraw then paints one
 * shared GradientDrawable over each child's own bounds, which exclude those insets, so the gaps
 * stay unpainted.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites.recycler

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

    private val backgroundDrawable = GradientDrawable().apply {
        colors = attributes.viewItem.colorsBackground?.gradient?.toIntArray()
        // With no corner radius in the theme the radius falls back to 0, giving square corners.
        cornerRadius = attributes.common.dimens.corner?.radius?.toPx()?.toFloat() ?: 0f
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            // The single drawable is reused for every child, so its bounds must be reset before
            // each draw.
            backgroundDrawable.setBounds(view.left, view.top, view.right, view.bottom)
            backgroundDrawable.draw(canvas)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Null when no adapter is attached, in which case no row gets the extra bottom inset.
        val lastPosition = parent.adapter?.let { it.itemCount - 1 }

        outRect.top = when (position) {
            0 -> threeGridUnit
            else -> twoGridUnit
        }
        outRect.left = twoGridUnit
        outRect.right = twoGridUnit
        // With 5 items, lastPosition is 4: row 0 gets a top inset of three units, row 4 a bottom
        // inset of three units, and rows in between get two units on top and 0 below, so cards are
        // two units apart.
        outRect.bottom = when (position) {
            lastPosition -> threeGridUnit
            else -> 0
        }
    }
}
