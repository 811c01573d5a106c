/*
 * Draws a square graph with three parts: a stroked quadratic curve whose left end, middle and
 * right end follow three temperatures, a filled area beneath it, and optionally the current
 * temperature as text just above the middle. The constructor reads the xml attributes and the
 * theme font, then sets default temperatures so the first draw works before any data arrives.
 * setDegrees turns a GraphTemperatureEntry into vertical fractions of the view side and
 * invalidates. onDraw scales those fractions by the side length that onMeasure stored in size.
 */
package de.galsator.endiosone.oneWidgetWeather.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import de.galsator.endiosone.foundation.publicservice.theme.attr.font.Font
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.oneWidgetWeather.R
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

/**
 * Draws a weather graph based on the weather values, and the current temperature.
 *
 * The font of the temperature text is taken from the theme style selected by the xml attribute `textStyle`.
 */
class OneWidgetWeatherGraphView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    companion object {
        private const val PERCENTAGE_50 = 0.5f

        private const val DEFAULT_PREV_DEGREES = 4f
        private const val DEFAULT_NEXT_DEGREES = 6f
        private const val DEFAULT_CURRENT_DEGREES = 5f

        /**
         * Added to the entry's maxTemp in setDegrees, which by default leaves headroom above the
         * highest temperature; used when the xml attribute maxTempOffset is absent.
         */
        private const val DEFAULT_MAX_TEMP_OFFSET = 10f
        private const val DEFAULT_MAX_TEMP = 20f
        private const val DEFAULT_MIN_TEMP = 0f

        private const val DEFAULT_TEXT_SP = 16f
        private const val DEFAULT_LINE_COLOR = Color.WHITE
        private const val DEFAULT_FILL_COLOR = Color.YELLOW

        /**
         * Fraction of the side length by which the temperature text baseline sits above the
         * curve's middle control point.
         */
        private const val TEXT_OFFSET_FRACTION = 0.1f

        private const val SAVE_SUPER_STATE = "superState"
    }

    private var degrees: Float = 0f

    private lateinit var fontAttrs: Font

    /**
     * Fallback font, used in edit mode or when the selected theme style has no font.
     */
    private val defaultFont = object : Font {
        override val typeFace: Typeface = Typeface.DEFAULT
        override val textSizeSP: Float = DEFAULT_TEXT_SP
        override val textColor: Int = DEFAULT_LINE_COLOR
        override val textColorInactive: Int = DEFAULT_LINE_COLOR
    }

    @ColorInt
    private var graphFillColor = DEFAULT_FILL_COLOR
    @ColorInt
    private var graphLineColor = DEFAULT_LINE_COLOR

    private var maxTempOffset = 0f
    /**
     * Baseline y of the temperature text, recomputed on every draw before drawDegrees reads it.
     */
    private var offsetTextY = 0f

    /**
     * Side length in pixels of the square view, set in onMeasure; while it is 0, every path point
     * collapses to the origin.
     */
    private var size = 0

    /** Used to draw the text of the degrees. */
    private val textPaint = TextPaint()

    /** Used to draw the line/fill colors. */
    private val paint = Paint()
    /** This should draw the linear line for the weather rising or falling. */
    private val mouthWeatherLinePath = Path()
    /** This should draw the fill color for the weather rising or falling. */
    private val mouthWeatherFillPath = Path()

    /**
     * False hides the temperature text; only setDegrees changes it.
     */
    private var isDrawTempText = true

    /** Temperature before the current graph status. */
    private var prevDegrees = 0f
    /** Temperature after the current graph status. */
    private var nextDegrees = 0f
    /** Temperature of the current graph status. */
    private var currentDegrees = 0f

    private lateinit var weatherMinMaxDegrees: Pair<Float, Float>
    /**
     * Set in init and replaced by setDegrees; onDraw reads them, so they must be assigned before
     * the first draw.
     */
    private lateinit var currentDegreesY: Pair<Float, Float>
    private lateinit var prevDegreesY: Pair<Float, Float>
    private lateinit var nextDegreesY: Pair<Float, Float>

    /**
     * setupAttributes must run first, because fontAttrs is lateinit and textPaint reads it just
     * below.
     */
    init {
        // Read the xml attributes.
        setupAttributes(attrs)

        // Apply the painting.
        paint.isAntiAlias = true

        textPaint.apply {
            isAntiAlias = true
            setColor(-0x00000001)
            textSize = spToPx(fontAttrs.textSizeSP).toFloat()
            textAlign = Paint.Align.CENTER
            typeface = fontAttrs.typeFace
        }

        // This will be overridden by setDegrees.
        weatherMinMaxDegrees = Pair(DEFAULT_MIN_TEMP, DEFAULT_MAX_TEMP)

        // init degrees y
        prevDegrees = DEFAULT_PREV_DEGREES
        nextDegrees = DEFAULT_NEXT_DEGREES
        currentDegrees = DEFAULT_CURRENT_DEGREES

        // The defaults give fractions over DEFAULT_MAX_TEMP, for example 5 / 20 = 0.25 with
        // complement 0.75, so the middle sits three quarters of the way down; here the ends use
        // the raw prev and next values rather than midpoints.
        currentDegreesY = calcDegreesPercentageY(currentDegrees, weatherMinMaxDegrees.second)
        prevDegreesY = calcDegreesPercentageY(prevDegrees, weatherMinMaxDegrees.second)
        nextDegreesY = calcDegreesPercentageY(nextDegrees, weatherMinMaxDegrees.second)
    }

    /**
     * Should set the graph entry for the graph to be drawn.
     *
     * @param isDrawTempText Should be false when there is already a temperature text in the widget design itself.
     */
    fun setDegrees(entry: GraphTemperatureEntry, isDrawTempText: Boolean = true) {
        // Only the second value sets the y scale: with maxTemp 20 and the default offset of 10,
        // every fraction is taken over 30, and minTemp is stored but not read by the fraction
        // calculation.
        weatherMinMaxDegrees =
            Pair(entry.minTemp, entry.maxTemp + maxTempOffset)

        prevDegrees = entry.prevTemp
        nextDegrees = entry.nextTemp
        currentDegrees = entry.currentTemp

        this.isDrawTempText = isDrawTempText

        // Each end sits at the midpoint between its neighbour and the current value, and abs plus
        // min give the same result in either order. Example with prev 4, current 10, next 6 over
        // 30: prevLineY = 3 + 4 = 7 (complement 0.767), nextLineY = 2 + 6 = 8 (complement 0.733),
        // and current 10 gives complement 0.667.
        val prevLineY = abs(prevDegrees - currentDegrees) / 2 + min(prevDegrees, currentDegrees)
        val nextLineY = abs(currentDegrees - nextDegrees) / 2 + min(currentDegrees, nextDegrees)

        // prev is left
        val prevDegreesCalcY = calcDegreesPercentageY(prevLineY, weatherMinMaxDegrees.second)

        // next is right
        val nextDegreesCalcY = calcDegreesPercentageY(nextLineY, weatherMinMaxDegrees.second)

        // current middle
        currentDegreesY = calcDegreesPercentageY(currentDegrees, weatherMinMaxDegrees.second)
        // prev left
        prevDegreesY = prevDegreesCalcY
        // next right
        nextDegreesY = nextDegreesCalcY

        // Schedules onDraw, which rebuilds both paths from the new fractions.
        invalidate()
    }

    private fun setupAttributes(attrs: AttributeSet) {
        // Reads the styleable attributes from the layout; the TypedArray is recycled at the end
        // and must not be read after that.
        context.theme.obtainStyledAttributes(attrs, R.styleable.OneWidgetWeatherGraphView, 0, 0)
            .apply {
                degrees = getFloat(R.styleable.OneWidgetWeatherGraphView_degrees, 0f)

                graphFillColor = getColor(R.styleable.OneWidgetWeatherGraphView_graphFillColor, DEFAULT_FILL_COLOR)
                graphLineColor = getColor(R.styleable.OneWidgetWeatherGraphView_graphLineColor, DEFAULT_LINE_COLOR)

                maxTempOffset = getFloat(R.styleable.OneWidgetWeatherGraphView_maxTempOffset, DEFAULT_MAX_TEMP_OFFSET)

                val textStyle = getInt(R.styleable.OneWidgetWeatherGraphView_textStyle, 6)
                // In edit mode the Koin lookup is skipped and the default font is used.
                fontAttrs = if (isInEditMode) {
                    defaultFont
                } else {
                    // Outside edit mode, Koin must already be started, because GlobalContext.get()
                    // throws otherwise; OneStyles is resolved lazily from the root scope, and a
                    // style without a font falls back to defaultFont.
                    val rootScope = GlobalContext.get().scopeRegistry.rootScope
                    val styles: OneStyles by lazy(KoinPlatformTools.defaultLazyMode()) {
                        rootScope.get<OneStyles>()
                    }

                    styles.text.findStyle(textStyle).attributes.font
                        ?: defaultFont
                }
                recycle()
            }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawWeatherGraph(canvas)
    }

    /**
     * Returns early when the widget design already shows a temperature; Paint.Align.CENTER centres
     * the text horizontally, and offsetTextY is its baseline.
     */
    private fun drawDegrees(canvas: Canvas) {
        if (!isDrawTempText) return

        val bounds = Rect()
        val centerX = canvas.width / 2 - bounds.width() / 2
        val bottomY = offsetTextY
        // The number shown is degrees rounded to the nearest integer, so 9.6 becomes 10, formatted
        // by a string resource.
        val degreesDisplay = context.resources.getString(
            R.string.one_widget_weather_temperature_ui_display,
            degrees.roundToInt()
        )
        canvas.drawText(
            degreesDisplay,
            centerX.toFloat(),
            bottomY,
            textPaint
        )
    }

    /**
     * Returns the temperature as a fraction of maxDegrees, plus its complement; drawing uses the
     * complement because canvas y grows downward. Float division means a zero maxDegrees yields
     * infinite or NaN fractions rather than an exception, and values outside 0..max give fractions
     * outside 0..1, which place points beyond the view edges.
     */
    private fun calcDegreesPercentageY(
        currentDegrees: Float,
        maxDegrees: Float
    ): Pair<Float, Float> {
        val percentage= currentDegrees / maxDegrees
        val reversePercentage = 1 - percentage
        return Pair(percentage, reversePercentage)
    }

    /**
     * With side 300 and the fractions from the setDegrees example, the line runs from (0, 230) to
     * (300, 220), bent toward the control point (150, 200). A quadratic curve passes only halfway
     * to its control point, so the drawn middle lies at y 212.5, not at 200.
     */
    private fun drawWeatherGraph(canvas: Canvas) {
        // Keeps the displayed number in step with the current temperature of the latest entry.
        degrees = currentDegrees

        mouthWeatherLinePath.reset()

        // mouth left
        mouthWeatherLinePath.moveTo(0 * size.toFloat(), prevDegreesY.second * size.toFloat())

        // mouth middle
        mouthWeatherLinePath.quadTo(PERCENTAGE_50 * size, currentDegreesY.second * size, 1 * size.toFloat(), nextDegreesY.second * size)

        paint.color = graphLineColor
        // Sets a stroke width of 2 dp, converted to pixels with the screen density.
        paint.strokeWidth = 2f * resources.displayMetrics.density
        paint.style = Paint.Style.STROKE
        canvas.drawPath(mouthWeatherLinePath, paint)

        // The fill path repeats the curve, then runs down the right edge to the bottom-right
        // corner and back along the bottom to the bottom-left. Each of these quadTo calls has its
        // control on an endpoint, so the segments are straight, and filling closes the shape back
        // to the left end.
        mouthWeatherFillPath.reset()
        // mouth left
        mouthWeatherFillPath.moveTo(0 * size.toFloat(), prevDegreesY.second * size.toFloat())
        // mouth middle
        mouthWeatherFillPath.quadTo(PERCENTAGE_50 * size, currentDegreesY.second * size, 1 * size.toFloat(), nextDegreesY.second * size)

        // mouth right
        mouthWeatherFillPath.quadTo(1 * size.toFloat(), nextDegreesY.second * size, 1 * size.toFloat(), 1 * size.toFloat())
        mouthWeatherFillPath.quadTo(
            1 * size.toFloat(),
            1* size.toFloat(),
            0 * size.toFloat(),
            1 * size.toFloat()
        )

        // draw
        paint.color = graphFillColor
        paint.style = Paint.Style.FILL
        canvas.drawPath(mouthWeatherFillPath, paint)

        // Example: complement 0.667 and side 300 give (0.667 - 0.1) * 300 = 170 px, which is 30 px
        // above the middle control y of 200.
        offsetTextY = (currentDegreesY.second - TEXT_OFFSET_FRACTION) * size
        drawDegrees(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Forces a square of the smaller measured dimension; size is the only scale that drawing
        // uses.
        size = min(measuredWidth, measuredHeight)
        setMeasuredDimension(size, size)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // Wraps the superclass state in a Bundle under SAVE_SUPER_STATE; the temperatures and the
        // text flag are not stored in it.
        bundle.putParcelable(SAVE_SUPER_STATE, super.onSaveInstanceState())
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Accepts both the Bundle from onSaveInstanceState and a plain state, and passes the
        // superclass only its own part.
        val superState = if (state is Bundle) {
            state.getParcelable<Parcelable>(SAVE_SUPER_STATE)
        } else {
            state
        }
        super.onRestoreInstanceState(superState)
    }

    private fun spToPx(sp: Float): Int {
        // Converts sp to pixels using the font scale and truncates toward zero; for example, 16 sp
        // at a factor of 2.75 gives 44 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics).toInt()
    }
}
