/*
 * Paints one filled background behind all of a RecyclerView's rows, so the visible children look
 * like a single card with rounded outer ends, and pushes the first adapter item down by offsetTop.
 * For each child, onDraw builds a path from a rounded rect of the child's bounds plus a plain rect
 * that squares off the corners facing its neighbours.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.pool.recycler

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BackgroundItemDecoration(
    private val bgColor: Int,
    private val radius: Float,
    private val offsetTop: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        color = bgColor
        style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            // The extra rect squares off the inner corners so only the outer ends of the list stay rounded
            val top = if (i == 0) radius else 0f
            // Example with radius 16 and a child spanning 0..100: the first child's plain rect
            // spans 16..100, so only its top corners stay round, and the last child's spans 0..84.
            // A single child gets 16..84, so all four corners stay round.
            val bottom = if(i == parent.childCount-1) -radius else 0f
            val path = Path().apply {
                rewind()
                addRoundRect(
                    view.toRectF(),
                    radius,
                    radius,
                    Path.Direction.CCW
                )
                addRect(view.toRectF(top, bottom), Path.Direction.CCW)
                close()
            }
            canvas.drawPath(path, paint)
        }
    }

    /**
     * The margins move only the top and bottom edges, and they are added, so a negative
     * bottomMargin pulls the bottom edge up.
     */
    private fun View.toRectF(topMargin: Float = 0f, bottomMargin: Float = 0f) = RectF(
        left.toFloat(), top.toFloat() + topMargin, right.toFloat(), bottom.toFloat() + bottomMargin
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        // Only adapter position 0 gets the gap, and every other item gets 0, so no spacing remains
        // from an item's earlier position.
        outRect.top = if( parent.getChildAdapterPosition(view) == 0) offsetTop else  0
    }
}
