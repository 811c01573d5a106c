/*
 * Draws a tooltip-like explanation for one GarbageDayView. It is a black rounded box with a
 * triangular arrow pointing at the day, holding the day's formatted date in the bold typeface and
 * one row per garbage group, each with a colored circle and the group name in that group's color.
 * draw first sizes the box from the measured texts, then places it above or below the day and
 * clamps it horizontally to this.bounds, which the caller sets to the available drawing area.
 * Typefaces given to setTypeFaces apply to later draw calls, because getTypePaint reads
 * typefaceRegular each time it builds a row paint.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.views.calendar.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint

import de.galsator.endiosone.foundation.views.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.views.calendar.getPaintShaderForGarbageDay

internal class GarbageLegendView(context: Context) {
    private val textSize = context.resources.getDimension(R.dimen.text_size)

    private val backgroundColor = Color.BLACK
    private val textColor = Color.WHITE
    private val circleRadius = context.resources.getDimension(de.galsator.endiosone.oneWidgetGarbageCalendar.R.dimen.one_widget_garbage_calendar_circle_radius)
    private val explanationArrowSize = context.resources.getDimension(de.galsator.endiosone.oneWidgetGarbageCalendar.R.dimen.one_widget_garbage_calendar_explanation_arrow_size)
    private val explanationCornerRadius = context.resources.getDimension(de.galsator.endiosone.oneWidgetGarbageCalendar.R.dimen.one_widget_garbage_calendar_explanation_corner_radius)
    private val explanationPadding = context.resources.getDimension(de.galsator.endiosone.oneWidgetGarbageCalendar.R.dimen.one_widget_garbage_calendar_explanation_padding)
    private val padding = context.resources.getDimension(R.dimen.bar_height)

    private val explanationBackgroundPaint: Paint
    private val explanationDateTextPaint: TextPaint
    /**
     * Only its width is read, as the right limit when draw clamps the box. The local bounds inside
     * draw is a separate rect that holds the date text measurement.
     */
    var bounds = Rect()

    private var typefaceRegular: Typeface? = null

    init {
        explanationBackgroundPaint = Paint().apply {
            color = backgroundColor
            isAntiAlias = true
        }

        explanationDateTextPaint = TextPaint().apply {
            color = textColor
            this.textSize = this@GarbageLegendView.textSize
            isAntiAlias = true
        }
    }

    fun setTypeFaces(typefaceRegular: Typeface, typefaceBold: Typeface) {
        this.typefaceRegular = typefaceRegular;
        this.explanationDateTextPaint.typeface = typefaceBold;
    }

    fun draw(canvas: Canvas?, garbageDayView: GarbageDayView) {
        val bounds = Rect()
        explanationDateTextPaint.getTextBounds(
            garbageDayView.garbageDay.formattedDate,
            0,
            garbageDayView.garbageDay.formattedDate.length,
            bounds
        )
        // The box is as wide as its widest line: either the date, or a row's circle diameter plus
        // padding plus the width of the name.
        var explanationBackgroundWidth = bounds.width()
        val colorTextXOffset = (circleRadius * 2 + explanationPadding).toInt()
        for (garbageGroup in garbageDayView.garbageGroups) {
            val garbageTypePaint = getTypePaint(garbageGroup.color?.let { Color.parseColor(it) } ?: textColor)
            val textBounds = Rect()
            val text = garbageGroup.name ?: ""
            garbageTypePaint.getTextBounds(text, 0, text.length, textBounds)
            explanationBackgroundWidth =
                maxOf(explanationBackgroundWidth, colorTextXOffset + textBounds.width())
        }

        val amountOfEntries = garbageDayView.garbageGroups.size

        val centerX = garbageDayView.viewBounds.centerX()
        val centerY = garbageDayView.viewBounds.centerY()

        // Each row takes one circle diameter plus explanationCornerRadius as spacing. With radius
        // 6, corner radius 8, padding 10 and two groups, this is 2 * 20 + 10 = 50, and the date
        // height is added on top.
        val entriesHeight =
            amountOfEntries * (circleRadius * 2 + explanationCornerRadius) + explanationPadding
        val explanationHeight = entriesHeight + bounds.height()
        var explanationBackgroundRight: Float
        var explanationBackgroundLeft: Float
        var explanationBackgroundTop: Float
        var explanationBackgroundBottom: Float
        // Show the explanation below the day when it does not fit above it
        val isExplanationBelowDayView = centerY - explanationHeight - padding < 0
        if (isExplanationBelowDayView) {
            // Below the day, the box starts past the arrow, the padding and one circle diameter.
            // Above the day, the box ends the arrow size plus the padding above the day's center.
            explanationBackgroundTop =
                centerY + explanationArrowSize + explanationPadding + circleRadius * 2
            explanationBackgroundBottom = explanationBackgroundTop + explanationHeight
        } else {
            explanationBackgroundBottom = centerY - explanationArrowSize - explanationPadding
            explanationBackgroundTop = explanationBackgroundBottom - explanationHeight
        }
        // The left edge stays at least explanationPadding from 0. If the right edge then passes
        // this.bounds.width(), the box moves left to end explanationPadding short of it. With a
        // width of 300, centerX 280 and a box 100 wide, left 230 gives right 330, so right becomes
        // 290 and left becomes 190.
        explanationBackgroundLeft =
            (centerX - explanationBackgroundWidth / 2).coerceAtLeast(explanationPadding)
        explanationBackgroundRight = explanationBackgroundLeft + explanationBackgroundWidth
        if (explanationBackgroundRight > this.bounds.width()) {
            explanationBackgroundRight = this.bounds.width() - explanationPadding
            explanationBackgroundLeft = explanationBackgroundRight - explanationBackgroundWidth
        }

        // The arrow stays at the day's center x even when clamping has shifted the box.
        val explanationBackgroundPath = getExplanationBackgroundPath(
            RectF(
                explanationBackgroundLeft,
                explanationBackgroundTop,
                explanationBackgroundRight,
                explanationBackgroundBottom
            ),
            garbageDayView.viewBounds.centerX(),
            isExplanationBelowDayView
        )
        canvas?.drawPath(explanationBackgroundPath, explanationBackgroundPaint)

        // The date's baseline is one date text height below the box top, and the date is
        // left-aligned with the box.
        val explanationDateY = explanationBackgroundTop + bounds.height()
        canvas?.drawText(
            garbageDayView.garbageDay.formattedDate,
            explanationBackgroundLeft,
            explanationDateY,
            explanationDateTextPaint
        )

        // The first row's circle center is one padding plus one radius below the date baseline.
        // Rows then step by 2 * circleRadius + explanationCornerRadius, matching entriesHeight.
        val typeYOffset = explanationDateY + explanationPadding + circleRadius
        val typeXOffset = (explanationBackgroundLeft + circleRadius)
        val typeTextXOffset = typeXOffset + circleRadius + explanationPadding

        for (i in garbageDayView.garbageGroups.indices) {
            val garbageGroup = garbageDayView.garbageGroups[i]
            val typeY = i * (circleRadius * 2 + explanationCornerRadius) + typeYOffset
            val paint = getPaintShaderForGarbageDay(
                garbageDayView,
                RectF(
                    typeXOffset - circleRadius,
                    typeY - circleRadius,
                    typeXOffset + circleRadius,
                    typeY + circleRadius
                ),
                i
            )
            canvas?.drawCircle(typeXOffset, typeY, circleRadius, paint)

            val garbageTypePaint = getTypePaint(garbageGroup.color?.let { Color.parseColor(it) } ?: textColor)
            val textBounds = Rect()
            val text = garbageGroup.name ?: ""
            garbageTypePaint.getTextBounds(text, 0, text.length, textBounds)

            // Placing the baseline at typeY plus half the name's height centers the text
            // vertically on the circle.
            canvas?.drawText(
                text, typeTextXOffset, typeY + textBounds.height() / 2, garbageTypePaint
            )
        }
    }

    private fun getExplanationBackgroundPath(
        backgroundRect: RectF, centerX: Float, showAtBottom: Boolean
    ): Path {
        val explanationBackgroundPath = Path()
        // The rect passed in is the content area, and the rounded box grows it by
        // explanationPadding on every side.
        explanationBackgroundPath.addRoundRect(
            backgroundRect.left - explanationPadding,
            backgroundRect.top - explanationPadding,
            backgroundRect.right + explanationPadding,
            backgroundRect.bottom + explanationPadding,
            explanationCornerRadius,
            explanationCornerRadius,
            Path.Direction.CCW
        )

        // The arrow points from the explanation towards the day view
        val arrowY1: Float
        val arrowY2: Float
        if (showAtBottom) {
            arrowY1 = backgroundRect.top - explanationPadding - explanationArrowSize
            arrowY2 = backgroundRect.top - explanationPadding
        } else {
            arrowY1 = backgroundRect.bottom + explanationPadding + explanationArrowSize
            arrowY2 = backgroundRect.bottom + explanationPadding
        }
        // The arrow is a triangle whose apex lies explanationArrowSize beyond the box edge and
        // whose base, 2 * explanationArrowSize wide, sits on that edge. It is a separate contour,
        // filled together with the box.
        explanationBackgroundPath.moveTo(centerX, arrowY1)
        explanationBackgroundPath.lineTo(centerX + explanationArrowSize, arrowY2)
        explanationBackgroundPath.lineTo(centerX - explanationArrowSize, arrowY2)
        explanationBackgroundPath.close()

        return explanationBackgroundPath
    }

    /**
     * Each call builds a new Paint with the shared text size, plus the regular typeface once
     * setTypeFaces has run.
     */
    private fun getTypePaint(color: Int): Paint {
        return Paint().apply {
            this.color = color
            isAntiAlias = true
            textSize = this@GarbageLegendView.textSize
            typefaceRegular?.let { typeface = it }
        }
    }
}
