/*
 * Extends the base pager so it refuses touch input while it has no children or is disabled. In
 * those cases both touch handlers return false, so the gesture is neither consumed nor intercepted
 * and no swipe happens; otherwise the base pager handles it.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import de.galsator.endiosone.foundation.views.contracts.OneViewComponentViewPager

class OneViewPager(
    context: Context,
    attrs: AttributeSet?
) : OneViewComponentViewPager(context, attrs) {

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (childCount == 0) {
            return false
        }
        return if (isEnabled) {
            super.onTouchEvent(ev)
        } else false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (childCount == 0) {
            return false
        }
        return if (isEnabled) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

}
