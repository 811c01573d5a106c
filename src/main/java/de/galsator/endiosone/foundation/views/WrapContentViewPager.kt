/*
 * Makes a pager take the height of its tallest child instead of filling its parent. onMeasure
 * first measures every child at the pager's width with no height limit. It then hands the largest
 * measured height to the normal pager measuring as an exact size.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class WrapContentViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Padding is removed so each child is measured at the width it will actually get.
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val exactWidthSpec = MeasureSpec.makeMeasureSpec(
            availableWidth,
            MeasureSpec.EXACTLY
        )
        val maxChildHeight = getMaxChildHeight(exactWidthSpec)
        val heightSpec = MeasureSpec.makeMeasureSpec(
            maxChildHeight,
            MeasureSpec.EXACTLY
        )
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    private fun getMaxChildHeight(widthMeasureSpec: Int): Int {
        val unspecifiedHeightSpec = MeasureSpec.makeMeasureSpec(
            0,
            MeasureSpec.UNSPECIFIED
        )
        var maxHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // An unspecified height lets each child report its full natural height.
            child.measure(widthMeasureSpec, unspecifiedHeightSpec)
            maxHeight = maxOf(maxHeight, child.measuredHeight)
        }
        return maxHeight
    }
}
