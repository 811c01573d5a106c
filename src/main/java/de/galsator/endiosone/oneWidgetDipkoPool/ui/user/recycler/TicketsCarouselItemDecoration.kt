/*
 * Adds fixed padding around every carousel item and widens the outer gap of the first and last
 * items so they can sit centred. It assumes items are 0.75 of the parent width, matching the
 * adapter's card sizing.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.user.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

internal class TicketsCarouselItemDecoration (
    private val paddingBottom: Int = 0,
    private val paddingTop: Int = 0,
    private val paddingLeft: Int = 0,
    private val paddingRight: Int = 0
): RecyclerView.ItemDecoration() {
    /**
     * -1 means not yet computed; once set, the value is kept even if the parent is later resized.
     */
    private var itemWidth: Int = -1

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.bottom = paddingBottom
        outRect.top = paddingTop
        outRect.left =paddingLeft
        outRect.right =paddingRight
        calculateItemWidth(parent.width)
        // Example: a 1080 px parent gives 810 px items and an outer gap of 135 px.
        val paddingLeftAndRight = (parent.width - itemWidth)/2

        // For a view being removed this can be NO_POSITION (-1), which matches neither branch.
        val position = parent.getChildAdapterPosition(view)

        // first and last item get enough outer space to be centered
        if (position == 0) {
            outRect.left = paddingLeftAndRight
        } else if (position == state.itemCount - 1) {
            outRect.right = paddingLeftAndRight
        }
    }
    private fun calculateItemWidth (parentWidth: Int) {
        if(itemWidth == -1){
            itemWidth = ITEM_SIZE_MULTIPLIER.times(parentWidth).roundToInt()
        }
    }

    companion object{
        private const val ITEM_SIZE_MULTIPLIER = 0.75f
    }
}
