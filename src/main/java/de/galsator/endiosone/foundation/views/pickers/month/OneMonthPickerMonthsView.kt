/*
 * Draws the twelve months of selectedYear as a grid of square cells, four per row, circles the
 * chosen month and dims months that dateRegex excludes. onMeasure derives the cell size from the
 * width and rebuilds the cached cell list. Setting selectedYear or dateRegex rebuilds that list
 * too, so bounds, text positions and enabled flags stay in step. A touch-down on an enabled cell
 * updates chosenMonth, notifies listener and redraws. Colors and fonts come from Koin's
 * GlobalContext, except in the layout editor, where fixed values are used.
 */
package de.galsator.endiosone.foundation.views.pickers.month

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.font.FontRepository
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerRegexGenerator
import de.galsator.endiosone.foundation.views.utils.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.koin.core.context.GlobalContext

class OneMonthPickerMonthsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface MonthClickListener {
        fun monthClicked(month: Int)
    }


    /**
     * One cached cell: its 0–11 month index, its square bounds, the precomputed text origin and
     * whether taps on it are accepted.
     */
    private data class CalendarMonth(
        val month: Int,
        var viewBounds: RectF,
        val textPosition: PointF,
        val isEnabled : Boolean = true
    ) {
        /**
         * The comparisons are strict, so a point lying exactly on an edge shared by two cells hits
         * neither cell.
         */
        fun intersects(x: Float, y: Float): Boolean = x > viewBounds.left &&
                x < viewBounds.right &&
                y > viewBounds.top &&
                y < viewBounds.bottom
    }

    private val highlightPaint: Paint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * Stays 0 until the first onMeasure, so cells built before that all collapse onto the
     * top-start padding corner.
     */
    private var monthSize: Float = 0f // Size of month cell (width and height).

    /**
     * Copying highlightPaint carries its anti-alias flag over; the color is the contrast color for
     * the app background, or white in the editor.
     */
    private val monthTextPaint = TextPaint(highlightPaint).apply {
        color = if (isInEditMode) Color.WHITE else getContrastingColorForAppBackground()
        textSize = resources.getDimension(R.dimen.one_and_a_half_grid_unit)
    }

    /**
     * Copied when the field is initialized, so later changes to monthTextPaint do not reach it; an
     * alpha of 128 of 255 draws at about half opacity.
     */
    private val disabledTextPaint = TextPaint(monthTextPaint).apply {
        alpha = DISABLED_ALPHA
    }

    /**
     * Init later replaces its color with one that contrasts with the highlight circle it is drawn
     * on.
     */
    private val chosenMonthTextPaint = TextPaint(monthTextPaint)

    /**
     * A single Rect reused for measuring every month's text.
     */
    private val monthTextBounds: Rect = Rect()

    private val calendar: Calendar = Calendar.getInstance()
    private val calendarMonths: MutableList<CalendarMonth> = ArrayList()
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("MMM", Locale.getDefault())
    /**
     * Assigned in init from the month styled attribute.
     */
    private var chosenMonth: Int

    /**
     * Enabled months and formatted names depend on the year, so the cells are rebuilt and redrawn.
     */
    var selectedYear: Int = 0
        set(year) {
            field = year
            setCalendarMonths()
            invalidate()
        }

    var listener: MonthClickListener? = null

    /**
     * When null, all twelve months are enabled.
     */
    var dateRegex: String? = null
    set(dateRegex) {
        field = dateRegex
        setCalendarMonths()
        invalidate()
    }

    init {

        val a = context.theme.obtainStyledAttributes(
            attrs,
            de.galsator.endiosone.foundation.views.pickers.R.styleable.OneDatePickerMonthView,
            0, 0
        )
        try {
            // Because calendar starts at the current time, the default is the current month.
            chosenMonth =
                a.getInt(
                    de.galsator.endiosone.foundation.views.pickers.R.styleable.OneDatePickerMonthView_month,
                    calendar[Calendar.MONTH]
                )
        } finally {
            a.recycle()
        }
        setMonth(chosenMonth)

        if (isInEditMode) {
            highlightPaint.color = ContextCompat.getColor(context, R.color.colorSecondary)
            monthTextPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        } else {
            // These delegates are resolved from Koin on first access.
            val colors by GlobalContext.get().inject<Colors.Common>()
            val contrastingColor = getContrastingColor(colors.secondary)
            val fonts by GlobalContext.get().inject<FontRepository>()
            highlightPaint.color = colors.secondary
            chosenMonthTextPaint.color = contrastingColor
            monthTextPaint.typeface = fonts.fontRegular
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        // Integer division, e.g. a width of 400 with no padding gives cells of 100, and the height
        // becomes 3 × 100 = 300 plus vertical padding.
        monthSize = ((width - paddingStart - paddingEnd) / MONTHS_PER_ROW).toFloat()

        // Height of all month rows.
        val height = ((MONTHS_PER_YEAR / MONTHS_PER_ROW) * monthSize).toInt() + paddingTop + paddingBottom
        super.onMeasure(
            width,
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        setMeasuredDimension(width, height)
        // Rebuilt here so the cells pick up the newly computed monthSize.
        setCalendarMonths()
    }

    private fun setCalendarMonths(){
        calendarMonths.clear()
        // With a regex, only the months that OneDatePickerRegexGenerator returns for selectedYear
        // are enabled.
        val enabledMonths : Iterable<Int> = dateRegex?.let {
            OneDatePickerRegexGenerator.getMonthsForYear(it, selectedYear)
        } ?: (0 until MONTHS_PER_YEAR)

        for (i in 0 until MONTHS_PER_YEAR) {
            // Row-major layout: for i = 5, column 5 % 4 = 1 and row 5 / 4 = 1, so the cell spans
            // one monthSize right of and below the padding origin.
            val viewBounds = RectF(
                paddingStart + (i % MONTHS_PER_ROW) * monthSize,
                paddingTop + (i / MONTHS_PER_ROW) * monthSize,
                paddingStart + (i % MONTHS_PER_ROW) * monthSize + monthSize,
                paddingTop + (i / MONTHS_PER_ROW) * monthSize + monthSize
            )

            val monthString = getMonthString(i)
            monthTextPaint.getTextBounds(monthString, 0, monthString.length, monthTextBounds)
            // Centers the text horizontally; adding half the text height to the vertical center
            // puts the baseline so the glyphs sit roughly centered.
            val textX = viewBounds.centerX() - monthTextBounds.width() / 2
            val textY = viewBounds.centerY() + monthTextBounds.height() / 2
            val month = CalendarMonth(
                i,
                viewBounds,
                PointF(textX, textY),
                enabledMonths.contains(i)
            )
            calendarMonths.add(month)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN selects a month; clickCalendar's result is ignored and super decides
        // the return value.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                clickCalendar(event!!.x, event.y)
            }
        }
        return super.onTouchEvent(event)
    }

    private fun clickCalendar(x: Float, y: Float): Boolean {
        for (month in calendarMonths) {
            // Disabled cells are skipped, and the first hit stops the search.
            if (month.isEnabled && month.intersects(x, y)) {
                chosenMonth = month.month
                listener?.monthClicked(chosenMonth)
                invalidate()
                return true
            }
        }
        return false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw the months.
        for (month in calendarMonths) {
            var textPaint = if (month.isEnabled) monthTextPaint else disabledTextPaint
            // The radius is half the cell height, so the circle fills the square cell.
            if (month.month == chosenMonth) {
                canvas.drawCircle(
                    month.viewBounds.centerX(),
                    month.viewBounds.centerY(),
                    month.viewBounds.height() / 2,
                    highlightPaint
                )

                // The chosen month uses the contrast paint even if it is disabled.
                textPaint = chosenMonthTextPaint
            }

            val monthString = getMonthString(month.month)
            canvas.drawText(
                monthString,
                month.textPosition.x,
                month.textPosition.y,
                textPaint
            )
        }
    }

    private fun setMonth(month: Int) {
        chosenMonth = month
        calendar[Calendar.MONTH] = month
    }   

    /**
     * Changes the selection without notifying listener, then requests layout and a redraw.
     */
    fun set(month: Int) {
        setMonth(month)
        requestLayout()
        invalidate()
    }

    private fun getMonthString(month: Int): String {
        // A fresh Calendar with selectedYear is used, so names are formatted in the context of the
        // displayed year.
        val cal = Calendar.getInstance()
        // First day, so setting a shorter month does not roll over into the next one.
        cal[Calendar.DAY_OF_MONTH] = 1
        cal[Calendar.YEAR] = selectedYear
        cal[Calendar.MONTH] = month
        return dateFormat.format(cal.time)
    }

    private companion object {
        /**
         * With 12 months and 4 per row, the grid has 3 rows.
         */
        const val MONTHS_PER_ROW = 4
        const val MONTHS_PER_YEAR = 12
        const val DISABLED_ALPHA = 128
    }

}
