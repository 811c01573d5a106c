/*
 * A custom view that lays out the days of one month in a seven-column grid that starts on Monday,
 * draws a filled circle behind the chosen day and dims blocked days. The shared calendar field
 * holds the shown month, pinned to day 1. setCalendar, set and setChosen change it and then call
 * requestLayout, so onMeasure rebuilds the CalendarDay cells with their bounds and text positions.
 * Touches and clickDate hit-test those cells, store the chosen date and notify the listener. A day
 * is blocked either by failing the date regex or by lying before or after the time captured when
 * the view was built.
 */
package de.galsator.endiosone.foundation.views.pickers.date

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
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
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.theme.domain.font.FontRepository
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.foundation.views.pickers.R as PickersR

import java.util.Calendar

import org.koin.core.context.GlobalContext

/**
 * A View that shows a grid of the days of the chosen month.
 */
class OneDatePickerMonthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Alpha for blocked day text, applied with withAlpha; 0x7F is 127 of 255, so roughly half
         * opacity.
         */
        const val BLOCKED_TEXT_ALPHA: Int = 0x7F
        /**
         * Six rows always fit a month with Monday-first weeks: a 31-day month starting on Sunday
         * has offset 6, so 37 slots, which is rows 0 to 5.
         */
        private const val DAY_HEIGHT_MULTIPLIER = 6
    }

    /**
     * Notified only when a day that is not blocked is picked.
     */
    var listener: DateClickListener? = null

    /**
     * Side length in pixels of one square cell. It is 0 until onMeasure runs, so cells built
     * before then have no size.
     */
    private var daySize: Float = 0f
    private val highlightPaint = Paint().apply { this.isAntiAlias = true }
    private val dayTextPaint = TextPaint(highlightPaint).apply {
        textSize = resources.getDimension(R.dimen.one_and_a_half_grid_unit)
    }
    /**
     * These copies are taken at construction, so later changes to dayTextPaint do not carry over;
     * init sets each paint's colors separately.
     */
    private val selectedDayTextPaint = TextPaint(dayTextPaint) // copy of dayTextPaint
    private val blockedDayTextPaint = TextPaint(dayTextPaint) // copy of dayTextPaint
    private val dayTextBounds = Rect()
    /**
     * The shown month, kept at day 1. Its time also seeds getTempCalendar and getDateString.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Taken once at construction and never refreshed. It is the reference point for the past and
     * future checks.
     */
    private val currentCalendar = Calendar.getInstance()
    /**
     * One entry per day of the shown month, without the leading blank slots; cleared and refilled
     * in setCalendarDays.
     */
    private val calendarDays = mutableListOf<CalendarDay>()

    // chosen date
    private var chosenYear: Int
    /**
     * A chosenDay of 0, the attribute default, matches no cell, so nothing is highlighted.
     */
    private var chosenMonth: Int
    private var chosenDay: Int

    // blocked date ranges
    private var shouldBlockPreviousDates: Boolean = false
    private var shouldBlockFutureDates: Boolean = false
    /**
     * When non-null, this replaces the past and future rules entirely.
     */
    private var dateRegex: String? = null

    /**
     * Reads the initial date from XML attributes, then assigns fonts and colors. In edit mode the
     * Koin lookups are skipped and platform defaults and resources are used.
     */
    init {
        val storeAttributes: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            PickersR.styleable.OneDatePickerMonthView, 0, 0
        )
        try {
            chosenYear = storeAttributes.getInt(PickersR.styleable.OneDatePickerMonthView_year, calendar[Calendar.YEAR])
            chosenMonth = storeAttributes.getInt(PickersR.styleable.OneDatePickerMonthView_month, Calendar.JANUARY)
            chosenDay = storeAttributes.getInt(PickersR.styleable.OneDatePickerMonthView_day, 0)
        } finally {
            // The finally block returns the TypedArray even if reading an attribute throws.
            storeAttributes.recycle()
        }

        setCalendar(chosenYear, chosenMonth)

        if (isInEditMode) {
            dayTextPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            blockedDayTextPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        } else {
            val fontRepository: FontRepository by GlobalContext.get().inject()
            dayTextPaint.typeface = fontRepository.fontRegular
            blockedDayTextPaint.typeface = fontRepository.fontRegular
        }

        val selectedDayColor = if (isInEditMode) {
            ContextCompat.getColor(context, R.color.colorSecondary)
        } else {
            val colors: Colors.Common by GlobalContext.get().inject()
            colors.secondary
        }
        highlightPaint.color = selectedDayColor
        selectedDayTextPaint.color = getContrastingColor(selectedDayColor)
        // The same contrasting color serves normal day text and, at reduced alpha, blocked day
        // text.
        val blockedDayTextColor = getContrastingColorForAppBackground()
        dayTextPaint.color = blockedDayTextColor
        blockedDayTextPaint.color = blockedDayTextColor.withAlpha(BLOCKED_TEXT_ALPHA)
    }

    /**
     * Width is taken as given, and height is forced to six cell rows plus vertical padding.
     * Example: width 720 with 24 px padding on each side gives 672 / 7 = 96, an integer division
     * that drops remainders. The height is then 576 plus the top and bottom padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        daySize = ((width - paddingStart - paddingEnd) / OneDatePicker.DAYS_PER_WEEK).toFloat()
        val dayRows = DAY_HEIGHT_MULTIPLIER
        val height = (daySize * dayRows + paddingTop + paddingBottom).toInt()
        super.onMeasure(width, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        setMeasuredDimension(width, height)
        // The cells are rebuilt here because their positions depend on daySize; set and setChosen
        // rely on requestLayout to reach this.
        setCalendarDays()
    }

    private fun setCalendarDays() {
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Since calendar sits on day 1, this
        // gives the number of leading blank slots. Example: a month starting on Wednesday (4) gets
        // offset 2.
        var firstDayDate: Int = calendar[Calendar.DAY_OF_WEEK] - 2 // 1 gets you Sunday, everything else gets the next day
        // but Monday should represent 0, Sunday representing as 6
        if (firstDayDate < 0) {
            firstDayDate = 6
        }
        val numberOfDays: Int = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        calendarDays.clear()

        // Index i covers the blank slots and then the days. Example: offset 2 with 30 days runs i
        // from 0 to 31; i = 2 is day 1, placed at column i % 7 = 2 and row i / 7 = 0.
        for (i in 0 until numberOfDays + firstDayDate) {
            if (i >= firstDayDate) {
                val day = i + 1 - firstDayDate
                val x: Float = paddingStart + (i % OneDatePicker.DAYS_PER_WEEK) * daySize
                val y: Float = paddingTop + (i / OneDatePicker.DAYS_PER_WEEK) * daySize

                val viewBounds = RectF(x, y, x + daySize, y + daySize)

                val dayText = day.toString()
                dayTextPaint.getTextBounds(dayText, 0, dayText.length, dayTextBounds)
                // The text is centered horizontally by half its width. Adding half its height to y
                // is needed because drawText positions the baseline, not the top.
                val textX: Float = viewBounds.centerX() - dayTextBounds.width() / 2
                val textY: Float = viewBounds.centerY() + dayTextBounds.height() / 2
                val textPosition = PointF(textX, textY)

                val calendarDay = CalendarDay(
                    day,
                    calendar[Calendar.MONTH],
                    calendar[Calendar.YEAR],
                    viewBounds,
                    textPosition
                )

                calendarDays.add(calendarDay)
            }

        }
    }

    /**
     * Only ACTION_DOWN selects a day. The super result is returned whatever clickCalendar found.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // handle clicks
        event?.let { motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                clickCalendar(motionEvent.x, motionEvent.y)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * The first cell containing the point wins, but only if it is not blocked. Year and month come
     * from the shown calendar, so choosing a day also moves the chosen month to the one displayed.
     */
    private fun clickCalendar(x: Float, y: Float): Boolean {
        for (calendarDay in calendarDays) {
            if (calendarDay.intersects(x, y) && !isBlocked(calendarDay)) {
                chosenYear = calendar[Calendar.YEAR]
                chosenMonth = calendar[Calendar.MONTH]
                chosenDay = calendarDay.day
                listener?.dateClicked(chosenYear, chosenMonth, chosenDay)
                invalidate()
                return true
            }
        }
        return false
    }

    /**
     * Programmatically click a certain day.
     * @param date Index into the days of the shown month, starting at 0.
     * @return true if a day that is not blocked was clicked.
     */
    fun clickDate(date: Int): Boolean {
        // The index is a position in calendarDays, so 0 is day 1. An index past the month's last
        // day throws.
        val calendarDay = calendarDays[date]
        val x: Float = calendarDay.viewBounds.centerX()
        val y: Float = calendarDay.viewBounds.centerY()
        return clickCalendar(x, y)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        for (calendarDay in calendarDays) {
            // The radius is half the cell height, so the circle fills the square cell.
            if (isChosen(calendarDay)) {
                canvas.drawCircle(
                    calendarDay.viewBounds.centerX(),
                    calendarDay.viewBounds.centerY(),
                    calendarDay.viewBounds.height() / 2,
                    highlightPaint
                )
            }
            // Blocked is tested first, so a chosen day that is blocked keeps its circle but gets
            // dimmed text.
            val paint = when {
                isBlocked(calendarDay) -> blockedDayTextPaint
                isChosen(calendarDay) -> selectedDayTextPaint
                else -> dayTextPaint
            }
            canvas.drawText(
                calendarDay.day.toString(),
                calendarDay.textPosition.x,
                calendarDay.textPosition.y,
                paint
            )
        }
    }

    private fun isChosen(calendarDay: CalendarDay): Boolean {
        return calendar.get(Calendar.YEAR) == chosenYear
                && calendar.get(Calendar.MONTH) == chosenMonth
                && calendarDay.day == chosenDay
    }

    /**
     * Checks if a date should be blocked
     *
     * Note: If a date regex is set, only dates matching it are available and the
     * previous/future date blocking is not applied.
     *
     * @param calendarDay The date that should be checked
     * @return [Boolean] Whether if the date should be blocked
     */
    private fun isBlocked(calendarDay: CalendarDay): Boolean {
        return if (dateRegex != null) {
            // matches requires the whole formatted date to fit the pattern, not just a substring.
            !dateRegex!!.toRegex().matches(getDateString(calendarDay))
        } else {
            isPreviousOrFutureDateBlocked(calendarDay)
        }
    }

    /**
     * Retrieves the string representation of a date.
     *
     * @param calendarDay The date that should be used
     * @return The date as a string
     */
    private fun getDateString(calendarDay: CalendarDay): String {
        val format = OneDatePickerRegexGenerator.DATE_PICKER_REGEX_DATE_FORMAT
        // The cell is paired with the shown month's time and formatted with the same date format
        // constant held by OneDatePickerRegexGenerator.
        return calendarDay.toCalendar(calendar.time).let { format.format(it.time) }
    }

    /**
     * Checks if a date should be blocked whether it lies in the past or in the future.
     */
    private fun isPreviousOrFutureDateBlocked(calendarDay: CalendarDay) =
        (shouldBlockPreviousDates and isPreviousDate(calendarDay.day)) || (isFutureDate(calendarDay.day) and shouldBlockFutureDates)

    /**
     * Set the chosen date and the blocking rules, and show the month of the chosen date.
     */
    fun setChosen(
        year: Int,
        month: Int,
        dayOfMonth: Int,
        shouldBlockPreviousDates: Boolean,
        shouldBlockFutureDates: Boolean,
        dateRegex: String?
    ) {
        this.shouldBlockPreviousDates = shouldBlockPreviousDates
        this.shouldBlockFutureDates = shouldBlockFutureDates
        this.dateRegex = dateRegex
        chosenYear = year
        chosenMonth = month
        chosenDay = dayOfMonth
        // The rules and the date are stored before the month is switched; requestLayout then
        // rebuilds the cells in onMeasure.
        setCalendar(year, month)
        requestLayout()
        invalidate()
    }

    private fun setCalendar(year: Int, month: Int) {
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        // Setting the day before the next read keeps an earlier day such as 31 from rolling a
        // shorter month into the following one. It also makes DAY_OF_WEEK report the month's first
        // weekday.
        calendar[Calendar.DAY_OF_MONTH] = 1
    }

    /**
     * Only changes the shown month; the chosen date is kept and is highlighted only while its
     * month is shown.
     */
    fun set(year: Int, month: Int) {
        setCalendar(year, month)
        requestLayout()
        invalidate()
    }

    /**
     * Decides if the date should be blocked because it is before the current time.
     */
    private fun isPreviousDate(day: Int): Boolean {
        val tempCalendar = getTempCalendar(day)
        return tempCalendar.before(currentCalendar)
    }

    /**
     * Decides if the date should be blocked because it is after the current time.
     */
    private fun isFutureDate(day: Int): Boolean {
        val tempCalendar = getTempCalendar(day)
        return tempCalendar.after(currentCalendar)
    }

    /**
     * A fresh instance is used so that setting the day does not move the shared calendar off day
     * 1.
     */
    private fun getTempCalendar(day: Int): Calendar {
        return Calendar.getInstance().also { tempCalendar ->
            tempCalendar.time = calendar.time
            tempCalendar[Calendar.DAY_OF_MONTH] = day
        }
    }
}
