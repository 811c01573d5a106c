/*
 * Draws a star-shaped badge in a settable color behind whatever child views the layout holds.
 * Measuring forces the view to be square. Layout then derives the outer and inner radii from the
 * width and rebuilds the star outline. Draw fills that outline before the children are drawn on
 * top. setColor only changes the paint, so a new color shows on the next redraw.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.views.utils.R

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Simple badge view.
 * Displays a star with the given color behind its optional child views,
 * such as text or image.
 */
class OneWidgetOffersBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val circlePoints = CIRCLE_POINTS
    private var outerRadius = 0
    private var innerRadius = 0
    private val pathPoints = mutableListOf<PointF>()

    private val path = Path()
    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.colorPrimary)
    }

    fun setColor(@ColorInt color: Int) {
        paint.color = color
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is set to the measured width, which lets setPath reuse centerX as the
        // vertical centre.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        outerRadius = width / TWO
        // For a 100 px wide badge, the outer radius is 50 and the inner radius is 40, so each
        // spike is a tenth of the width deep.
        innerRadius = outerRadius - (width / TEN)
        setPath()
    }

    private fun setPath() {
        val centerX = width / TWO

        pathPoints.clear()

        // Each step adds an inner vertex at it × 360/19 degrees and an outer vertex half a step
        // further on, giving 38 alternating points. Inner points sit about 18.9 degrees apart, and
        // each spike tip lies about 9.5 degrees past its inner point.
        repeat(circlePoints) {
            val innerX = innerRadius * cos(
                (DEGREES_IN_CIRCLE / circlePoints * it * PI /
                    HALF_DEGREES_IN_CIRCLE).toFloat(),
            ) + centerX
            val innerY = innerRadius * sin(
                (DEGREES_IN_CIRCLE / circlePoints * it * PI /
                    HALF_DEGREES_IN_CIRCLE).toFloat(),
            ) + centerX
            pathPoints.add(PointF(innerX, innerY))

            val outerX = outerRadius * cos((DEGREES_IN_CIRCLE / circlePoints * it * PI / HALF_DEGREES_IN_CIRCLE +
                HALF_DEGREES_IN_CIRCLE / circlePoints * PI / HALF_DEGREES_IN_CIRCLE).toFloat()) + centerX
            val outerY = outerRadius * sin((DEGREES_IN_CIRCLE / circlePoints * it * PI / HALF_DEGREES_IN_CIRCLE +
                HALF_DEGREES_IN_CIRCLE / circlePoints * PI / HALF_DEGREES_IN_CIRCLE).toFloat()) + centerX
            pathPoints.add(PointF(outerX, outerY))
        }

        path.reset()
        // The list always has 38 points here, so first() cannot fail.
        pathPoints.first().let { path.moveTo(it.x, it.y) }
        for (i in 1 until pathPoints.size) {
            pathPoints[i].let { path.lineTo(it.x, it.y) }
        }
        path.close()

        invalidate()
    }

    override fun draw(canvas: Canvas) {
        // Filling the path before super.draw keeps the star behind the child views.
        canvas.drawPath(path, paint)
        super.draw(canvas)
    }

    private companion object {
        private const val TWO = 2
        private const val TEN = 10
        private const val CIRCLE_POINTS = 19
        private const val DEGREES_IN_CIRCLE = 360.0F
        private const val HALF_DEGREES_IN_CIRCLE = 180.0F
    }

    init {
        setWillNotDraw(false)
    }
}
