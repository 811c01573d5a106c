/*
 * Paints a filled star-like badge behind the children of a LinearLayout and forces the view to be
 * square, using its measured width for both sides. Each layout pass derives an outer radius and an
 * inner radius from the width and rebuilds the outline path from them. draw() then fills that path
 * with the paint before the normal drawing runs.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class OneBadgeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private var outerRadius: Int = 0
    private var innerRadius: Int = 0
    /**
     * Number of spikes. Each one adds an inner and an outer vertex, so the path has 38 vertices.
     */
    private val circlePoints = 19
    private val pathPoints: MutableList<PointF> = ArrayList()
    private val path = Path()
    private val paint: Paint =
        Paint().apply {
            color = ContextCompat.getColor(context, de.galsator.endiosone.foundation.views.utils.R.color.colorPrimary)
        }

    init {
        // If this is left out, the framework can skip draw() for a ViewGroup and the badge would
        // never be painted.
        setWillNotDraw(false)
    }

    /**
     * Does not invalidate, so the new color appears on the next redraw.
     */
    fun setColor(color: Int) {
        paint.color = color
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is replaced by the measured width. For example, a 200×120 measurement becomes
        // 200×200.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(changed, left, top, right, bottom)

        // Integer division. For example, a width of 200 gives an outer radius of 100.
        outerRadius = width / 2

        // The inner ring sits a tenth of the width inside the outer one. A width of 200 gives 100
        // - 20 = 80.
        innerRadius = outerRadius - (width / 10)

        // The radii must be assigned before this call, because the path is built from them.
        setPath()
    }

    // Builds a star-shaped outline alternating between inner and outer radius points.
    private fun setPath() {
        val center = width / 2

        pathPoints.clear()
        for (i in 0 until circlePoints) {
            // Inner vertex i is at i·360/19 degrees, converted to radians. For i = 1 that is about
            // 18.95°.
            val angleInner = (360f / circlePoints * i * PI / 180f).toFloat()
            val ptInner = PointF(
                center + innerRadius * cos(angleInner),
                center + innerRadius * sin(angleInner),
            )
            pathPoints.add(ptInner)

            // Outer vertices are shifted by half a step (180/19 ≈ 9.47°), so they fall between
            // inner ones. For i = 1 the outer vertex is at about 28.42°.
            val angleOuter = ((360f / circlePoints * i + 180f / circlePoints) * PI / 180f).toFloat()
            val ptOuter = PointF(
                (center + outerRadius * cos(angleOuter)).toFloat(),
                (center + outerRadius * sin(angleOuter)).toFloat(),
            )
            pathPoints.add(ptOuter)
        }

        path.reset()
        // The path starts at the first inner vertex, and close() joins the last outer vertex back
        // to it.
        path.moveTo(pathPoints[0].x, pathPoints[0].y)

        for (i in 1 until pathPoints.size) {
            path.lineTo(pathPoints[i].x, pathPoints[i].y)
        }
        path.close()

        invalidate()
    }

    override fun draw(canvas: Canvas) {
        // The path is drawn before super.draw, so the background and the children paint on top of
        // it.
        canvas.drawPath(path, paint)

        super.draw(canvas)
    }
}
