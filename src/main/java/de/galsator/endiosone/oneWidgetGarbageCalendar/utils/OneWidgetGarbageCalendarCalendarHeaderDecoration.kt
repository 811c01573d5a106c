/*
 * Draws a sticky month header for each month item of a RecyclerView. getItemOffsets gives every
 * child the same top gap, and onDrawOver paints a filled bar with the month name into that gap.
 * The header height is fixed once in init from the padding and the measured text, so the offsets
 * and the drawing always agree. When a month scrolls past the top, its header stays at y 0 until
 * the next month's header pushes it up.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.theme.OneTheme
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.views.calendar.OneWidgetGarbageCalendarMonthlyCalendarView

import org.koin.core.context.GlobalContext

class OneWidgetGarbageCalendarCalendarHeaderDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Resolved lazily through Koin's global context on first access in init, so Koin must already
     * be started when this decoration is constructed.
     */
    private val themeService: OneTheme by GlobalContext.get().inject()

    private val padding = context.resources.getDimension(R.dimen.two_grid_unit)
    private var headerHeight = 0f
    private var textBounds = Rect()
    private var textPaint = TextPaint()
    private var backgroundPaint = Paint()

    init {
        backgroundPaint.color = themeService.attributes.common.colors.tertiary

        themeService.styles.text.headline2.attributes.font?.let { headerFont ->
            textPaint.color = headerFont.textColor
            textPaint.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                headerFont.textSizeSP,
                context.resources.displayMetrics
            )
            textPaint.typeface = headerFont.typeFace
        }

        // measure a sample with ascender and descender to get the full text height
        textPaint.getTextBounds("Ag", 0, 2, textBounds)

        // Padding above and below the text, e.g. padding 16 and text height 30 give 62.
        headerHeight = padding + padding + textBounds.height()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.top = headerHeight.toInt()
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        for (i in 0 until parent.childCount) {
            // Every child must be this month view; any other child type throws here.
            val monthView = parent.getChildAt(i) as OneWidgetGarbageCalendarMonthlyCalendarView
            val textX = padding
            val headerY = getHeaderY(monthView, parent, i)
            // Places the baseline one padding above the bar's bottom edge.
            val textY = headerY + headerHeight - padding
            canvas.drawRect(0f, headerY, parent.width.toFloat(), headerY + headerHeight, backgroundPaint)
            canvas.drawText(monthView.monthString, textX, textY, textPaint)
        }
    }

    private fun getHeaderY(monthView: OneWidgetGarbageCalendarMonthlyCalendarView, parent: RecyclerView, i: Int): Float {
        // regular header position, moves along the scrolling
        var y = monthView.y - headerHeight
        if (y < 0) {
            val nextIndex = i + 1
            if (nextIndex < parent.childCount) {
                val nextChild = parent.getChildAt(nextIndex)
                // Stays at 0 while the next header is still lower. E.g. with headerHeight 40 and
                // the next child at y 60 this gives -20, so this bar ends at 20, exactly where the
                // next header starts.
                y = if (nextChild.y > headerHeight * 2) {
                    0f // draw header at top of recycler view
                } else {
                    nextChild.y - headerHeight * 2  // draw peeking header (when scrolling up)
                }
            } else {
                // The last visible child has no successor to push against, so its header stays at
                // the top.
                y = 0f
            }
        }
        return y
    }

}
