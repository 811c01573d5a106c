/*
 * Holds one picker number's position as a square around its spot and answers touch tests and label
 * placement against it. intersects excludes the edges, and distance measures to the square's
 * center.
 */
package de.galsator.endiosone.foundation.views.pickers.time.views

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.pow
import kotlin.math.sqrt

class OneTimePickerNumberView(
    val number: Int,
    val viewBounds: RectF,
    val outer: Boolean = true
) {

    fun intersects(x: Float, y: Float): Boolean {
        return x > viewBounds.left && x < viewBounds.right && y > viewBounds.top && y < viewBounds.bottom
    }

    fun distance(x: Float, y: Float): Float {
        return sqrt((viewBounds.centerX() - x).pow(2) + (viewBounds.centerY() - y).pow(2))
    }

    /**
     * getTextBounds measures from the baseline origin, so subtracting the bounds' center puts the
     * label's middle on the view center.
     */
    fun getTextPosition(textBounds: Rect): PointF {
        return PointF(
            viewBounds.centerX() - textBounds.centerX(),
            viewBounds.centerY() - textBounds.centerY()
        )
    }

}
