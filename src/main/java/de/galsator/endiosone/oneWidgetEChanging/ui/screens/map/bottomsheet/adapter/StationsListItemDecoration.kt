/*
 * Draws a semi-transparent rounded card behind the list rows and pushes the first two rows down.
 * Radius and colour come from the group background style, with zero as the fallback for each. For
 * each visible child, a rounded rectangle is combined with a square-cornered one whose edges are
 * pulled in by the radius, so only the chosen corners stay round.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.bottomsheet.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.utils.toPx
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor

class StationsListItemDecoration(
    private val oneStyles: OneStyles,
    private val topOffset: Int,
) :
    RecyclerView.ItemDecoration() {

    private val radius = groupBackgroundAttributes.dimens?.corner?.radius?.toPx()?.toFloat() ?: 0f

    private val paint = Paint().apply {
        color = groupBackgroundAttributes.colorsBackground?.solid?.toSemiTransparentColor() ?: 0
        style = Paint.Style.FILL
    }

    private val groupBackgroundAttributes: ViewAttributes
        get() = oneStyles.view.groupBackgroundStyle.attributes

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == RecyclerView.NO_POSITION) return

        // The first two adapter positions get the extra top space; a view without an adapter
        // position returns early and gets no offset set here.
        val topOffset = when {
            isFirstOrSecond(itemPosition) -> topOffset
            else -> 0
        }

        outRect.top = topOffset
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        for (position in 0 until parent.childCount) {
            val child = parent.getChildAt(position)

            // Here position is the child index on screen, not the adapter position. Moving the
            // square's top down by the radius exposes the rounded top corners of children 0 and 1.
            val paddingTop = when {
                isFirstOrSecond(position) -> radius
                else -> 0f
            }

            // Raising the square's bottom by the radius keeps the bottom corners round for the
            // last visible child and for child 0. With radius 8 and child 0 spanning 100 to 200,
            // the square runs from 108 to 192, so all four corners of child 0 stay round.
            val paddingBottom = when {
                position == parent.childCount - 1 || position == 0 -> -radius
                else -> 0f
            }

            val path = Path()
            path.rewind()

            path.addRoundRect(
                child.toRectF(),
                radius,
                radius,
                Path.Direction.CCW
            )

            path.addRect(
                child.toRectF(
                    topMargin = paddingTop,
                    bottomMargin = paddingBottom,
                ),
                Path.Direction.CCW
            )

            path.close()
            c.drawPath(path, paint)
        }
    }

    private fun View.toRectF(topMargin: Float = 0f, bottomMargin: Float = 0f): RectF {
        return RectF(
            left.toFloat(),
            top.toFloat() + topMargin,
            right.toFloat(),
            bottom.toFloat() + bottomMargin
        )
    }

    private fun isFirstOrSecond(position: Int): Boolean {
        return position <= 1
    }
}
