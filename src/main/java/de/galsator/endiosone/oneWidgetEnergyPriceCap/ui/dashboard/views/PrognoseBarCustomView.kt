/*
 * Draws a horizontal forecast bar: a full-width background bar, a middle bar and a top bar layered
 * from the start edge, plus an indicator line and a small triangle marking a position. Colours and
 * the three fractional values come from XML attributes and can later be changed through the public
 * properties. onMeasure picks a small default size, onLayout turns each fraction into an x end
 * point and builds the triangle path, and onDraw only paints those cached coordinates. Colour
 * setters therefore only invalidate, while value setters request a new layout so the end points
 * are recomputed.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.dashboard.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R as EpcR

internal class PrognoseBarCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
	View(context, attrs, defStyleAttr) {

	/**
	 * Styled attributes are read once here and only used to seed the property initialisers below.
	 */
	private val atribArray: TypedArray = context.theme.obtainStyledAttributes(attrs, EpcR.styleable.PrognoseBarCustomView, 0, 0)

	@ColorInt
	private var fillBarColor: Int =
		atribArray.getColor(EpcR.styleable.PrognoseBarCustomView_fullBarColor, Color.GRAY)

	@ColorInt
	var firstBarColor: Int =
		atribArray.getColor(EpcR.styleable.PrognoseBarCustomView_firstBarColor, Color.RED)
		set(barColor) {
			field = barColor
			topBarPaint.color = barColor
			invalidate()
		}

	@ColorInt
	var secondBarColor = atribArray.getColor(EpcR.styleable.PrognoseBarCustomView_secondBarColor, Color.YELLOW)
		set(barColor) {
			field = barColor
			middleBarPaint.color = barColor
			invalidate()
		}

	@ColorInt
	var indicatorTrianglePaintColor = atribArray.getColor(EpcR.styleable.PrognoseBarCustomView_indicatorColor, Color.WHITE)
		set(color) {
			field = color
			indicatorTrianglePaint.color = color
			indicatorLinePaint.color = color
			invalidate()
		}

	private val barStrokeWidth = resources.getDimension(R.dimen.two_grid_unit)
	private val halfBarStrokeWidth: Float get() = barStrokeWidth / 2

	/**
	 * Properties initialise in declaration order, so the colour fields above already hold their
	 * attribute values when the paints are built; their setters are not run during construction.
	 */
	private val topBarPaint: Paint = Paint().apply {
		isAntiAlias = false
		isDither = true
		color = firstBarColor
	}
	/**
	 * Copying topBarPaint carries over its anti-alias and dither flags, so only the colour differs
	 * between the bars.
	 */
	private val middleBarPaint: Paint = Paint(topBarPaint).apply {
		color = secondBarColor
	}
	private val bottomBarPaint: Paint = Paint(topBarPaint).apply {
		color = fillBarColor
	} // Full bar background

	private val indicatorTriangleWidth = resources.getDimension(R.dimen.one_grid_unit)
	private val indicatorTriangleHeight = resources.getDimension(R.dimen.one_and_a_half_grid_unit)
	/**
	 * One third of the triangle height, via INDICATOR_DIVIDER, used to place the apex and the base
	 * around the bar's top edge.
	 */
	private val halfIndicatorTriangleHeight get() = indicatorTriangleHeight / INDICATOR_DIVIDER
	private val indicatorTriangleBottomPadding = resources.getDimension(R.dimen.half_grid_unit)
	private var indicatorTrianglePaint: Paint = Paint().apply {
		color = indicatorTrianglePaintColor
	}
	/**
	 * Starts from the triangle paint's colour but strokes a thin line instead of filling.
	 */
	private val indicatorLinePaint: Paint = Paint(indicatorTrianglePaint).apply {
		style = Paint.Style.STROKE
		strokeWidth = resources.getDimension(R.dimen.half_grid_unit)
	}

	private val indicatorTrianglePath: Path = Path()

	/**
	 * Values are fractions of the usable bar width and are not clamped, so a value above 1 reaches
	 * past the background bar.
	 */
	var firstBarValue = atribArray.getFloat(EpcR.styleable.PrognoseBarCustomView_firstBarValue, 0f)
		set(value) {
			field = value
			requestLayout()
		}

	var middleBarValue = atribArray.getFloat(EpcR.styleable.PrognoseBarCustomView_secondBarValue, 0f)
		set(value) {
			field = value
			requestLayout()
		}

	var indicatorValue = atribArray.getFloat(EpcR.styleable.PrognoseBarCustomView_indicatorValue, 0f)
		set(value) {
			field = value
			requestLayout()
		}

	init {
		atribArray.recycle()
	}

	private var topBarEnd = 0f
	private var middleBarEnd = 0f
	private var bottomBarEnd = 0f
	private var indicatorLineX = 0f

	private val barStart get() = paddingStart + halfBarStrokeWidth
	private var centerY: Float = 0f

	/**
	 * Default height is stroke plus triangle height and default width is twice that; e.g. a 16 px
	 * stroke and a 12 px triangle give 28 × 56. AT_MOST caps these defaults at the offered size,
	 * EXACTLY takes the offered size, and UNSPECIFIED keeps the defaults.
	 */
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		var desiredHeight = (barStrokeWidth).toInt() + (indicatorTriangleHeight.toInt())
		var desiredWidth = desiredHeight * 2

		val widthSize: Int = MeasureSpec.getSize(widthMeasureSpec)
		val heightSize: Int = MeasureSpec.getSize(heightMeasureSpec)

		val widthMode: Int = MeasureSpec.getMode(widthMeasureSpec)

		when (widthMode) {
			MeasureSpec.AT_MOST -> {
				desiredWidth = Math.min(desiredWidth, widthSize)
			}
			MeasureSpec.EXACTLY -> {
				desiredWidth = widthSize
			}
		}

		val heightMode: Int = MeasureSpec.getMode(heightMeasureSpec)
		when (heightMode) {
			MeasureSpec.AT_MOST -> {
				desiredHeight = Math.min(desiredHeight, heightSize)
			}
			MeasureSpec.EXACTLY -> {
				desiredHeight = heightSize
			}
		}

		setMeasuredDimension(desiredWidth, desiredHeight)
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
		val start = barStart
		// Example: width 200, paddingStart 0, paddingEnd 0, half stroke 8 gives start 8 and
		// totalWidth 184; firstBarValue 0.5 then puts topBarEnd at 100.
		val totalWidth = right - left - start - paddingEnd - halfBarStrokeWidth // Maximale Breite für die Balken
		centerY = (bottom - top) / 2f

		// Endpunkte der Balken basierend auf den aktuellen Werten berechnen
		topBarEnd = (totalWidth * firstBarValue) + start
		middleBarEnd = (totalWidth * middleBarValue) + start
		bottomBarEnd = totalWidth + start // Volle Breite für den Hintergrundbalken

		indicatorLineX = totalWidth * indicatorValue // Indikatorlinie basierend auf indicatorValue
		// The path depends on indicatorLineX and centerY, so it must be rebuilt after both are
		// set.
		setIndicatorPath(indicatorTrianglePath)
	}

	/**
	 * The apex sits below the base, so the triangle points down; the base spans twice
	 * indicatorTriangleWidth around the x position.
	 */
	private fun setIndicatorPath(path: Path) {
		path.reset()
		path.moveTo(barStart + indicatorLineX, centerY - halfBarStrokeWidth + halfIndicatorTriangleHeight - indicatorTriangleBottomPadding)
		path.lineTo(barStart + indicatorLineX + indicatorTriangleWidth, centerY - halfBarStrokeWidth - halfIndicatorTriangleHeight)
		path.lineTo(barStart + indicatorLineX - indicatorTriangleWidth, centerY - halfBarStrokeWidth - halfIndicatorTriangleHeight)
		path.close()
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		// Shifting the centre down by half the triangle height leaves room above the bar for the
		// indicator triangle.
		val adjustedCenterY = centerY + indicatorTriangleHeight / 2 // Mittelpunkt der Linien anpassen

		// Balkenhöhe anpassen (z. B. 2 Grid-Einheiten)
		val barTop = adjustedCenterY - halfBarStrokeWidth
		val barBottom = adjustedCenterY + halfBarStrokeWidth

		// Hintergrundbalken (volle Breite in bottomBarPaint) - anpasst Höhe und Start
		canvas.drawRoundRect(barStart, barTop, bottomBarEnd, barBottom, CORNER_RADIUS, CORNER_RADIUS, bottomBarPaint)
		// Drawing order matters: the middle bar shows only where it extends beyond the top bar,
		// which is painted last over it.
		canvas.drawRoundRect(barStart, barTop, middleBarEnd, barBottom, CORNER_RADIUS, CORNER_RADIUS, middleBarPaint)
		canvas.drawRoundRect(barStart, barTop, topBarEnd, barBottom, CORNER_RADIUS, CORNER_RADIUS, topBarPaint)

		// Indikatorlinie anpassen
		canvas.drawLine(barStart + indicatorLineX, adjustedCenterY - halfBarStrokeWidth, barStart + indicatorLineX, adjustedCenterY + halfBarStrokeWidth, indicatorLinePaint)

		// Indikatordreieck
		canvas.drawPath(indicatorTrianglePath, indicatorTrianglePaint)
	}

	companion object {
		private const val CORNER_RADIUS = 15f
		private const val INDICATOR_DIVIDER = 3
	}
}
