/*
 * Draws a round clock-face picker and turns touches on it into hour or minute choices. Measuring
 * sizes the view from the selection-circle radius. Layout sets the center and the two ring radii,
 * builds the number views once and rebuilds the selection path. Drawing paints a background disc,
 * then the numbers and the selection inside an offscreen layer. Touches pick the nearest ring
 * number, store it in hourOfDay or minute and report it to the listener. switchMinutes and setTime
 * request a new layout so the selection path follows the new state.
 */
package de.galsator.endiosone.foundation.views.pickers.time.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.font.FontRepository
import de.galsator.endiosone.foundation.views.pickers.R
import de.galsator.endiosone.foundation.views.pickers.time.listener.TimeClickListener
import de.galsator.endiosone.foundation.views.utils.R as UtilsR

import org.koin.core.context.GlobalContext

import kotlin.math.min

class OneTimePickerCircleView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
  companion object {
    /**
     * Angle between neighbouring hour marks, twelve per full turn; MINUTE_RADIAN splits the turn
     * into sixty.
     */
    const val HOUR_RADIAN = Math.PI / 6
    const val MINUTE_RADIAN = Math.PI / 30
    const val HOURS_PER_DAY = 24
    const val HOURS_PER_MIDDAY = 12
    const val MINUTES_PER_HOUR = 60
    /**
     * Outer positions between two hour marks, so in hour mode outer position 15 stands for hour 3.
     */
    const val MINUTES_BY_MIDDAY_HOUR = 5
  }

  private val backgroundCirclePaint: Paint
  internal val selectedCirclePaint: Paint
  internal val selectedInnerCirclePaint: Paint
  internal val outerRingTextPaint: TextPaint
  internal val innerRingTextPaint: TextPaint
  internal val outerTextBounds: Rect
  internal val innerTextBounds: Rect
  internal val selectedPath: Path

  private val outlineStrokeWidth: Float = resources.getDimension(UtilsR.dimen.half_grid_unit)
  val innerCircleRadius: Float = resources.getDimension(UtilsR.dimen.half_grid_unit)
  internal val selectedCircleRadius: Float = resources.getDimension(UtilsR.dimen.three_grid_unit)

  /**
   * Center and both radii stay zero until the first onLayout.
   */
  internal var center: PointF = PointF()
  private var innerRadius: Float = 0f
  private var outerRadius: Float = 0f
  /**
   * Built in onLayout only while either list is empty, so later layouts reuse them.
   */
  internal var outerRingNumbers: List<OneTimePickerNumberView> = emptyList()
  internal var innerRingNumbers: List<OneTimePickerNumberView> = emptyList()

  // Layout previews have no Koin context, so they fall back to static defaults
  private val typeFace by lazy {
    if (isInEditMode) {
      Typeface.DEFAULT
    } else {
      val fontRepository: FontRepository by GlobalContext.get().inject()
      fontRepository.fontBold
    }
  }
  private val colorSecondary by lazy {
    if (isInEditMode) {
      ContextCompat.getColor(context, UtilsR.color.colorSecondary)
    } else {
      val colors: Colors.Common by GlobalContext.get().inject()
      colors.secondary
    }
  }
  /**
   * Greyscale of the secondary color, fixed in init; the background disc and the selected inner
   * circle use its contrasting color.
   */
  private val textColor: Int

  var listener: TimeClickListener? = null

  internal var hourOfDay = 0
  internal var minute = 0
  internal var showMinutes = false

  init {
    backgroundCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.FILL_AND_STROKE
      strokeWidth = outlineStrokeWidth
    }
    selectedCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.FILL_AND_STROKE
      strokeWidth = resources.getDimension(UtilsR.dimen.quarter_grid_unit)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // With XOR, pixels where the selection and the number text overlap are cleared inside the
        // layer, so the text stands out against the selection.
        blendMode = BlendMode.XOR
      } else {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)
      }
    }
    selectedInnerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    outerRingTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
      textSize = resources.getDimension(UtilsR.dimen.two_and_a_half_grid_unit)
    }
    innerRingTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
      textSize = resources.getDimension(UtilsR.dimen.two_grid_unit)
    }
    outerTextBounds = Rect()
    innerTextBounds = Rect()
    selectedPath = Path()

    // Reading colorSecondary here triggers its lazy lookup; textColor has to be set before
    // setColors runs below.
    textColor = colorSecondary.greyscale()

    context.theme.obtainStyledAttributes(
      attrs, R.styleable.OneTimePickerCircleView, 0, 0
    ).apply {
      // recycle sits in finally so the TypedArray is returned even if a read throws.
      try {
        hourOfDay = getInt(R.styleable.OneTimePickerCircleView_hour, 0)
        showMinutes = getBoolean(R.styleable.OneTimePickerCircleView_show_minutes, false)
      } finally {
        recycle()
      }
    }

    setColors()
  }

  private fun setColors() {
    selectedCirclePaint.color = colorSecondary

    listOf(backgroundCirclePaint, selectedInnerCirclePaint).forEach {
      it.color = textColor.getContrastingColor()
    }

    listOf(outerRingTextPaint, innerRingTextPaint).forEach {
      it.typeface = typeFace
      it.color = textColor
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Room for twelve selection circles across plus the outline
    val minDimension = selectedCircleRadius.toInt() * 12 + outlineStrokeWidth.toInt()
    val width = getOptimalSize(widthMeasureSpec, minDimension)
    val height = getOptimalSize(heightMeasureSpec, minDimension)
    setMeasuredDimension(width, height)
  }

  /**
   * UNSPECIFIED takes the desired size, AT_MOST caps it (292 desired, 200 allowed gives 200), and
   * EXACTLY takes the parent's size.
   */
  private fun getOptimalSize(measureSpec: Int, desired: Int): Int {
    val mode = MeasureSpec.getMode(measureSpec)
    val measurement = MeasureSpec.getSize(measureSpec)
    return when (mode) {
      MeasureSpec.UNSPECIFIED -> desired
      MeasureSpec.AT_MOST -> min(desired, measurement)
      MeasureSpec.EXACTLY -> measurement
      else -> desired
    }
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)

    // Only the width is used, so the outer ring sits inside half the width. For example, a width
    // of 292, radius 24 and outline 4 give 146 - 24 - 4 = 118, and the inner ring then sits at 118
    // - 36 = 82.
    outerRadius = (width / 2).toFloat() - selectedCircleRadius - outlineStrokeWidth
    innerRadius = outerRadius - (selectedCircleRadius * 1.5f)

    val centerX = (width / 2).toFloat()
    val centerY = (height / 2).toFloat()
    center.set(centerX, centerY)

    if (outerRingNumbers.isEmpty() || innerRingNumbers.isEmpty()) {
      outerRingNumbers = getOuterNumberViews(center, outerRadius, selectedCircleRadius)
      innerRingNumbers = getInnerNumberViews(center, innerRadius, selectedCircleRadius)
    }

    // The path is recomputed on every layout, so requestLayout also refreshes the selection.
    setSelectedPath()
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    // A null event matches no branch and goes straight to super.
    when (event?.actionMasked) {
      MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
        // In hour mode only every fifth outer position stands for an hour
        val outerSelection = if (!showMinutes) {
          outerRingNumbers.filterIndexed { index, _ ->
            index % MINUTES_BY_MIDDAY_HOUR == 0
          }
        } else {
          outerRingNumbers
        }
        // Distance to the nearest candidate on the outer ring, or 0 when the list is empty.
        val outerRelevantDistance = (outerSelection.minOfOrNull { it.distance(event!!.x, event.y) }
          ?: 0f)
        val innerRelevantDistance = (innerRingNumbers.minOfOrNull { it.distance(event!!.x, event.y) }
          ?: 0f)
        // Smallest of the width and the two nearest distances; it is passed to
        // getBySmallestDistance for both rings.
        val diameter = min(width.toFloat(), min(outerRelevantDistance, innerRelevantDistance))
        val outerHourView = outerSelection.getBySmallestDistance(event!!, diameter)
        // The outer choice is stored only when a listener is set.
        outerHourView?.let { view ->
          listener?.let { listener ->
            if (showMinutes) {
              // Minute mode keeps the number below 60, so a number of 60 becomes minute 0.
              minute = view.number % MINUTES_PER_HOUR
              listener.minuteChosen(minute)
            } else {
              // Hour mode divides the outer position by five, so position 15 gives hour 3.
              hourOfDay = view.number / MINUTES_BY_MIDDAY_HOUR
              listener.hourChosen(hourOfDay)
            }
          }
        }
        // The inner ring counts only in hour mode, and its number is the hour itself. It runs
        // after the outer ring, so when both rings return a view, the inner one wins.
        if (!showMinutes) {
          val innerHourView = innerRingNumbers.getBySmallestDistance(event, diameter)
          innerHourView?.let {
            hourOfDay = it.number
            listener?.hourChosen(hourOfDay)
          }
        }
        setSelectedPath()
        invalidate()
        // Consuming ACTION_DOWN keeps the following move events coming to this view.
        return true
      }
      MotionEvent.ACTION_UP -> {
        if (!showMinutes) {
          // Lifting the finger after picking an hour asks the listener to move on to minutes; the
          // event then still goes to super.
          listener?.showMinutes()
        }
      }
    }

    return super.onTouchEvent(event)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // The disc reaches the outer edge of the selection circles on the outer ring.
    canvas.drawCircle(
      center.x, center.y, outerRadius + selectedCircleRadius, backgroundCirclePaint
    )

    // Numbers and selection go into their own layer, so the XOR selection combines only with the
    // numbers and not with the background disc.
    canvas.saveLayer(
      0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), outerRingTextPaint
    )

    drawOuterNumbers(canvas)

    if (!showMinutes) {
      drawInnerNumbers(canvas)
    }

    // The selection is drawn last so the XOR applies over numbers that are already drawn.
    drawSelection(canvas)
  }

  fun switchMinutes(showMinutes: Boolean) {
    this.showMinutes = showMinutes
    // The layout pass rebuilds the selection path for the new mode.
    requestLayout()
    invalidate()
  }

  fun setTime(hourOfDay: Int, minute: Int) {
    this.hourOfDay = hourOfDay
    this.minute = minute
    // The layout pass moves the selection to the new time; callers don't need a separate path
    // update.
    requestLayout()
    invalidate()
  }
}
