/*
 * Smoothly scrolls a RecyclerView so that the item at the given position ends up centred.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions

import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.smoothScrollToCenteredPosition(position: Int) {
    object : LinearSmoothScroller(context) {
        override fun calculateDxToMakeVisible(view: View, snapPref: Int): Int {
            // Averaging the start-aligned and end-aligned offsets centres the view; for example,
            // -100 and 300 give 100.
            return (super.calculateDxToMakeVisible(view, SNAP_TO_START) + super.calculateDxToMakeVisible(
                view, SNAP_TO_END
            )) / 2
        }
    }.apply {
        targetPosition = position
    }.let {
       layoutManager?.startSmoothScroll(it)
    }
}
