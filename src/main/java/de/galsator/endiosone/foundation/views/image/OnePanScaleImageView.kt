/*
 * Shows an image the user can pinch to zoom, drag to pan and double-tap to enlarge. Touch events
 * feed two detectors whose listeners update the shared scale, offset and focus, then invalidate
 * the view. onDraw applies those values to the canvas before the image is drawn.
 */
package de.galsator.endiosone.foundation.views.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class OnePanScaleImageView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null) : AppCompatImageView(context, attributeSet) {

    private var scale = 1.0f
    private var offset = PointF()
    private var focus = PointF()

    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Pinch factors multiply, so two 2x pinches take 1.0 to 4.0.
            scale *= detector.scaleFactor
            limitScale()
            focus.x = detector.focusX - offset.x * scale
            focus.y = detector.focusY - offset.y * scale
            invalidate()
            return true
        }
    }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // distanceX is the previous position minus the current one, so subtracting it moves
            // the image with the finger.
            offset.x -= distanceX
            offset.y -= distanceY
            invalidate()
            return true
        }

        override fun onDoubleTap(event: MotionEvent): Boolean {
            focus.x = event.x
            focus.y = event.y
            // This adds rather than multiplies: 1.0 becomes 1.5, while 4.8 becomes 5.3 and is
            // trimmed to 5.
            scale += DOUBLE_TAP_SCALE_INCREASE
            limitScale()
            invalidate()
            return true
        }
    }

    private var scaleDetector: ScaleGestureDetector
    private var gestureDetector: GestureDetector

    init {
        scaleDetector = ScaleGestureDetector(context, scaleListener)
        gestureDetector = GestureDetector(context, gestureListener)
    }

    // Clamps the scale to the range MIN_SCALE..MAX_SCALE.
    private fun limitScale() {
        scale = MIN_SCALE.coerceAtLeast(scale.coerceAtMost(MAX_SCALE))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // It always returns true, so the view keeps getting the rest of each gesture.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        canvas.scale(scale, scale, focus.x, focus.y)
        // Because this translate follows the scale, the pan offset is multiplied by scale on
        // screen.
        canvas.translate(offset.x, offset.y)
        super.onDraw(canvas)
    }

    companion object {

        private const val MIN_SCALE = 0.1f

        private const val MAX_SCALE = 5f

        private const val DOUBLE_TAP_SCALE_INCREASE = 0.5f
    }

}
