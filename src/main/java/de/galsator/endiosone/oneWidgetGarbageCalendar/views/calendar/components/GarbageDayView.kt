/*
 * Draws one day cell of the garbage calendar on a Canvas. The cell shows the day number, an
 * optional stroked ring marking today and, when the day has garbage groups, a filled circle with
 * an outline. The constructor measures the day text once into textBounds, and draw places the text
 * and the today ring from that measurement. Callers set secondaryColor, isToday and the today
 * color before draw. intersects does hit testing against viewBounds.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.views.calendar.components

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint

import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageType
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.OneWidgetGarbageCalendarHelper
import de.galsator.endiosone.oneWidgetGarbageCalendar.views.calendar.getGarbageColor
import de.galsator.endiosone.oneWidgetGarbageCalendar.views.calendar.getPaintShaderForGarbageDay
import de.galsator.endiosone.oneWidgetGarbageCalendar.views.calendar.models.GarbageDay

/**
 * strokeWidth sets only the today ring, while the circle outline always uses 2f.
 */
internal class GarbageDayView(val garbageDay: GarbageDay, var viewBounds: RectF, val circleBounds: RectF, var showLegend: Boolean, val garbageGroups: List<GarbageType>, strokeWidth: Float, textSize: Float, dayTextColor: Int, circleColor: Int) {
    private val dayTextPaint: TextPaint
    private val circleDotPaint: Paint
    private val circleStrokePaint: Paint
    private val todayPaint: Paint
    private val textBounds = Rect()
    var secondaryColor = 0
    var isToday = false

    fun setFont(typeface: Typeface) {
        dayTextPaint.typeface = typeface
    }

    fun setTodayColor(color: Int) {
        todayPaint.color = color
    }

    fun draw(canvas: Canvas?) {
        // The number is centered horizontally, and its baseline sits one text height below the
        // cell top.
        val dayX = viewBounds.centerX() - textBounds.width() / 2
        val dayY = viewBounds.top + textBounds.height()
        canvas?.drawText(garbageDay.day, dayX, dayY, dayTextPaint)

        // The today ring uses the text height as its base radius, scaled by 1.5 around the text's
        // vertical middle; a text height of 20 gives a radius of 30.
        val circleRadius = textBounds.height()
        val circleY = viewBounds.top + textBounds.height() / 2
        if (isToday) {
            canvas?.drawCircle(viewBounds.centerX(), circleY, circleRadius * 1.5f, todayPaint)
        }

        val garbageCircleRadius = circleBounds.height() / 2
        val yCoordinate = circleBounds.centerY()
        if (garbageGroups.isNotEmpty()) {
            if (garbageGroups.size > 1) {
                val xCoordinate = viewBounds.centerX()
                val colorPaint = Paint().apply {
                    isAntiAlias = true
                    color = secondaryColor
                }

                canvas?.drawCircle(xCoordinate, yCoordinate, garbageCircleRadius, colorPaint)
                // Several garbage types: three dots centered inside the circle
                val spacePerItem = garbageCircleRadius / 6
                // With radius 18, spacePerItem is 3 and arcWidth is 9, so three dots of radius 3
                // sit at centerX - 9, centerX and centerX + 9; the outer dots reach 12 from the
                // center, inside the radius-18 circle.
                val arcWidth = spacePerItem * 3f
                for (i in 0 until 3) {
                    val dotX = viewBounds.centerX() - arcWidth + arcWidth * i
                    canvas?.drawCircle(dotX, yCoordinate, spacePerItem, circleDotPaint)
                }

            } else {
                canvas?.drawCircle(
                    viewBounds.centerX(),
                    yCoordinate,
                    garbageCircleRadius,
                    getPaintShaderForGarbageDay(this)
                )
            }

            // The outline radius is 1 larger than the fill, so the 2-wide stroke covers the band
            // from radius to radius + 2 and rings the circle's edge.
            circleStrokePaint.color = OneWidgetGarbageCalendarHelper.getHighlightColor(getGarbageColor(0))
            canvas?.drawCircle(viewBounds.centerX(), yCoordinate, garbageCircleRadius + 1f, circleStrokePaint)
        }
    }

    /**
     * All four comparisons are strict, so points on the edges do not count as hits.
     */
    fun intersects(x: Float, y: Float) =
        x > viewBounds.left && x < viewBounds.right && y > viewBounds.top && y < viewBounds.bottom

    init {
        dayTextPaint = TextPaint().apply {
            color = dayTextColor
            this.textSize = textSize
            isAntiAlias = true
        }

        circleDotPaint = Paint().apply {
            color = circleColor
            isAntiAlias = true
        }

        circleStrokePaint = Paint().apply {
            color = circleColor
            this.strokeWidth = 2f
            style = Paint.Style.STROKE
            isAntiAlias = true
        }

        todayPaint = Paint().apply {
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
        }

        // The text is measured once, with the initial text size and the default typeface.
        dayTextPaint.getTextBounds(garbageDay.day, 0, garbageDay.day.length, textBounds)
    }
}
