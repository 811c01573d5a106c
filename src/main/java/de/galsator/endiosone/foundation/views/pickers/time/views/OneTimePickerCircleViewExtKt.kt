/*
 * Lays out and draws the number rings of a circular time picker. The outer ring has 60 positions,
 * used either for minutes or for hours 1–12. The inner ring holds hours 13–23 and 0.
 * getOuterNumberViews and getInnerNumberViews place each number view around a center, and
 * drawOuterNumbers and drawInnerNumbers label the views. setSelectedPath followed by drawSelection
 * highlights the view that matches the current hour or minute. setSelectedPath must run again
 * after the selection changes, because drawSelection only replays the stored path.
 */
package de.galsator.endiosone.foundation.views.pickers.time.views

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent

import java.util.Locale
import kotlin.math.cos
import kotlin.math.sin

fun OneTimePickerCircleView.drawSelection(canvas: Canvas) {
    canvas.drawPath(selectedPath, selectedCirclePaint)
    canvas.restore()
    // Outer positions that are not multiples of 5 have no label, so a small dot marks the selected
    // one inside its highlight circle.
    if (
        selectedNumberView.outer
        && selectedNumberView.number % 5 != 0
    ) {
        canvas.drawCircle(
            selectedNumberView.viewBounds.centerX(),
            selectedNumberView.viewBounds.centerY(),
            innerCircleRadius,
            selectedInnerCirclePaint
        )
    }
}

fun OneTimePickerCircleView.setSelectedPath() {
    selectedPath.reset()
    selectedPath.addCircle(center.x, center.y, innerCircleRadius, Path.Direction.CW)
    // The path gets a line from the center circle to the selected number, then a larger circle
    // around that number, all drawn later with one paint.
    selectedPath.moveTo(center.x, center.y)
    selectedPath.lineTo(
        selectedNumberView.viewBounds.centerX(),
        selectedNumberView.viewBounds.centerY()
    )
    selectedPath.addCircle(
        selectedNumberView.viewBounds.centerX(),
        selectedNumberView.viewBounds.centerY(),
        selectedCircleRadius,
        Path.Direction.CW
    )
}

private val OneTimePickerCircleView.selectedNumberView: OneTimePickerNumberView
    get() {
        // The outer list runs from 60 down to 1, so index i holds number 60 - i. Minute 15 gives
        // index 45, number 15, and minute 0 gives index 0, number 60.
        return if (showMinutes) {
            outerRingNumbers[(60 - minute) % 60]
        } else {
            when {
                hourOfDay == 0 -> innerRingNumbers.first()
                // Hour 3 gives index 45, number 15, which is shown as 3. Hour 12 gives index 0,
                // number 60. Hour 0 and hours 13–23 use the inner list, where hour 13 maps to
                // index 11.
                hourOfDay <= 12 -> outerRingNumbers[(60 - (hourOfDay * 5))]
                else -> innerRingNumbers[24 - hourOfDay]
            }
        }
    }

fun OneTimePickerCircleView.drawOuterNumbers(canvas: Canvas) {
    // Only every fifth outer position is labelled. In minute mode 60 prints as "00", and in hour
    // mode number / 5 turns 60 into "12".
    outerRingNumbers.forEach { numberView ->
        val value = if (showMinutes) (numberView.number % 60).toDoubleDigitString() else (numberView.number / 5).toString()
        outerRingTextPaint.getTextBounds(value, 0, value.length, outerTextBounds)
        val textPosition = numberView.getTextPosition(outerTextBounds)
        if (numberView.number % 5 == 0) {
            canvas.drawText(value, textPosition.x, textPosition.y, outerRingTextPaint)
        }
    }
}

fun OneTimePickerCircleView.drawInnerNumbers(canvas: Canvas) {
    innerRingNumbers.forEach { numberView ->
        val value = numberView.number.toDoubleDigitString()
        innerRingTextPaint.getTextBounds(value, 0, value.length, innerTextBounds)
        val textPosition = numberView.getTextPosition(innerTextBounds)
        canvas.drawText(value, textPosition.x, textPosition.y, innerRingTextPaint)
    }
}

private fun Int.toDoubleDigitString(): String {
    // Locale.US keeps ASCII digits whatever the device locale.
    return String.format(Locale.US, "%02d", this)
}

fun List<OneTimePickerNumberView>.getBySmallestDistance(event: MotionEvent, smallestDistance: Float): OneTimePickerNumberView? {
    return firstOrNull {
        // Returns the first view whose bounds strictly contain the touch and whose center lies
        // exactly at the given distance. Returns null if nothing matches.
        it.intersects(event.x, event.y) && it.distance(event.x, event.y) == smallestDistance
    }
}

// One view per minute step, 2π / 60 radians apart
fun getOuterNumberViews(center: PointF, radius: Float, size: Float): List<OneTimePickerNumberView> {
    // Number n sits at n × 2π/60 radians, so 15 lands on the right and 60 at the top.
    return (60 downTo 1).map {
        OneTimePickerNumberView(
            number = it,
            viewBounds = center.getViewBounds(radians = 0.10471975511965978 * it, clockRadius = radius, size = size)
        )
    }
}

// One view per hour from 13 to 0, 2π / 12 radians apart
fun getInnerNumberViews(center: PointF, radius: Float, size: Float): List<OneTimePickerNumberView> {
    // Loop value it becomes number (it + 12) % 24, so 12 gives 0 at the top and 1 gives 13 one
    // step clockwise.
    return (12 downTo 1).map {
        OneTimePickerNumberView(
            number = (it + 12) % 24,
            viewBounds = center.getViewBounds(radians = 0.5235987755982988 * it, clockRadius = radius, size = size),
            outer = false
        )
    }
}

fun PointF.getViewBounds(radians: Double, clockRadius: Float, size: Float): RectF {
    // Angle 0 points straight up and grows clockwise on screen, since y is subtracted and screen y
    // grows downward. The returned square extends size on each side of the point.
    val viewPosition = PointF(
        x + (sin(radians) * clockRadius).toFloat(),
        y - (clockRadius * cos(radians)).toFloat()
    )
    return RectF(
        viewPosition.x - size,
        viewPosition.y - size,
        viewPosition.x + size,
        viewPosition.y + size
    )
}
