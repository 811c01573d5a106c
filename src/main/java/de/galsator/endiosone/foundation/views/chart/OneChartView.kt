/*
 * Draws a line chart on a canvas: grid lines, a gradient-filled area under the curve, the curve, a
 * dot at each point, axis labels, and a value label at the top left. Setting dataSet measures the
 * label texts and requests layout. onLayout then turns those text sizes into a padded plot area,
 * passes it to the data set's measure, and builds the paths from the data set's graphPoints.
 * onDraw paints everything using the cached paths and bounds. graphStart and graphTop offset every
 * plotted coordinate, so the data set's points and label positions are relative to the plot area.
 */
package de.galsator.endiosone.foundation.views.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.utils.R

import org.koin.core.context.GlobalContext

class OneChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backgroundStrokeWidth = resources.getDimension(R.dimen.eighth_grid_unit)
    private val dotRadius = resources.getDimension(R.dimen.quarter_grid_unit)

    private val backgroundLinePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = backgroundStrokeWidth
        color = Color.WHITE withAlpha BACKGROUND_LINE_ALPHA
        isAntiAlias = true
    }
    private val textPaint =
        TextPaint().apply {
            textSize = resources.getDimension(R.dimen.one_and_a_half_grid_unit)
            color = Color.WHITE
            isAntiAlias = true
        }

    private val pathStrokePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.getDimension(R.dimen.quarter_grid_unit)
        color = Color.WHITE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        isAntiAlias = true
    }
    private val pathFillPaint = Paint().apply {
        isAntiAlias = true
    }
    private val dotPaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
    }

    private val maxSideTextBounds = Rect()
    private val maxBottomTextBounds = Rect()

    private val textPadding = resources.getDimension(R.dimen.one_grid_unit)

    /**
     * Lazy because in the layout preview (edit mode) no Koin context is available, so a fixed blue
     * is used there instead of the injected theme colour.
     */
    private val secondaryColor by lazy {
        if (isInEditMode) {
            Color.BLUE
        } else {
            val colors: Colors.Common by GlobalContext.get().inject()
            colors.secondary
        }
    }

    /**
     * Left edge of the plot area, which leaves room for the widest side label. For example,
     * paddingStart 16, widest label 40 and textPadding 8 give 64.
     */
    private val graphStart: Float
        get() = paddingStart + maxSideTextBounds.width() + textPadding

    /**
     * Top of the plot area, which reserves one and a half label heights for the value label drawn
     * above. For example, paddingTop 16, label height 20 and textPadding 8 give 16 + 30 + 8 = 54.
     */
    private val graphTop: Float
        get() = paddingTop + maxSideTextBounds.height() * TOP_TEXT_SPACING + textPadding

    private val strokeGraphPath = Path()
    private val fillGraphPath = Path()

    /**
     * Any new data set changes the label bounds and therefore the plot area, so it triggers a
     * relayout to rebuild the paths.
     */
    var dataSet: OneChartDataSet? = null
        set(value) {
            field = value
            setTextBounds()
            requestLayout()
        }

    /**
     * Keeps the widest side label, counting the value label too, and the widest bottom label. If a
     * list is empty, the previous bounds stay unchanged.
     */
    private fun setTextBounds() {
        dataSet?.apply {
            sideTextsFormatted.mapTo(mutableListOf(), this@OneChartView::getTextBounds)
                .apply {
                    add(getTextBounds(valueLabel))
                }.maxByOrNull {
                    it.width()
                }?.apply {
                    maxSideTextBounds.set(this)
                }

            bottomTextsFormatted.mapTo(mutableListOf(), this@OneChartView::getTextBounds)
                .maxByOrNull {
                    it.width()
                }?.apply {
                    maxBottomTextBounds.set(this)
                }
        }
    }

    private fun getTextBounds(textBounds: String): Rect = Rect().also {
        textPaint.getTextBounds(textBounds, 0, textBounds.length, it)
    }

    /**
     * In edit mode the view gets a black background, padding and sample data so the preview shows
     * a chart. Otherwise the theme's note font, when present, overrides the text style and
     * recolours the stroke, dots and grid.
     */
    init {
        if (isInEditMode) {
            setBackgroundColor(Color.BLACK)
            resources.getDimensionPixelSize(R.dimen.two_grid_unit).apply {
                setPadding(this, this, this, this)
            }
            dataSet = editModeDataSet
        } else {
            val styles: OneStyles by GlobalContext.get().inject()
            styles.text.note.attributes.font?.let { font ->
                textPaint.typeface = font.typeFace
                textPaint.color = font.textColor
                textPaint.textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    font.textSizeSP,
                    resources.displayMetrics
                )
                pathStrokePaint.color = font.textColor
                dotPaint.color = font.textColor
                backgroundLinePaint.color = font.textColor withAlpha BACKGROUND_LINE_ALPHA
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The plot area excludes the grid stroke width, end padding and the left label column.
        val paddedWidth =
            width - backgroundStrokeWidth - paddingEnd - graphStart
        // The height also excludes the bottom label row, sized with the side label height, and its
        // padding above.
        val paddedHeight =
            height - backgroundStrokeWidth - paddingBottom - textPadding - maxSideTextBounds.height() - graphTop
        dataSet?.apply {
            // measure must run before setPaths so that graphPoints reflect the current plot size.
            measure(paddedWidth, paddedHeight, maxBottomTextBounds.width(), maxSideTextBounds.height())
        }
        setPaths(paddedWidth, paddedHeight)
    }

    /**
     * The stroke path joins the points in order, starting with moveTo at the first point and
     * continuing with lineTo.
     */
    private fun setPaths(paddedWidth: Float, paddedHeight: Float) {
        strokeGraphPath.reset()
        fillGraphPath.reset()

        dataSet?.graphPoints?.apply {
            forEachIndexed { index, pointF ->
                with(strokeGraphPath) {
                    if (index == 0) {
                        moveTo(graphStart + pointF.x, graphTop + pointF.y)
                    } else {
                        lineTo(graphStart + pointF.x, graphTop + pointF.y)
                    }
                }
            }
        }

        // The fill needs at least two points to enclose an area. It copies the curve, drops to the
        // bottom-right and bottom-left corners of the plot area, and closes back to the first
        // point.
        if ((dataSet?.graphPoints?.size ?: 0) > 1) {
            fillGraphPath.apply {
                set(strokeGraphPath)
                lineTo(graphStart + paddedWidth, graphTop + paddedHeight)
                lineTo(graphStart, graphTop + paddedHeight)
                close()
            }
            // A vertical gradient fades from the full secondary colour at graphTop to alpha 30 at
            // the plot bottom.
            pathFillPaint.shader = LinearGradient(
                0f,
                graphTop,
                0f,
                graphTop + paddedHeight,
                secondaryColor,
                secondaryColor withAlpha GRADIENT_BOTTOM_ALPHA,
                Shader.TileMode.MIRROR
            )
        }
    }

    /**
     * Drawing order sets the layering: grid first, then fill, curve, dots, and finally the labels
     * on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        dataSet?.apply {
            drawLines(this, canvas)
        }

        canvas.drawPath(fillGraphPath, pathFillPaint)

        canvas.drawPath(strokeGraphPath, pathStrokePaint)

        dataSet?.apply {
            drawDots(this, canvas)
        }
        dataSet?.apply {
            drawTexts(this, canvas)
        }
        // drawTexts leaves the alignment at RIGHT, so it is reset before drawing the value label
        // at the left edge.
        textPaint.textAlign = Paint.Align.LEFT
        dataSet?.valueLabel?.also {
            // The baseline is one label height below the top padding, inside the space that
            // graphTop reserves.
            canvas.drawText(
                it,
                paddingStart.toFloat(),
                paddingTop.toFloat() + maxSideTextBounds.height(),
                textPaint
            )
        }
    }

    /**
     * Vertical lines run from the top padding down to just above the bottom label row. Horizontal
     * lines span from graphStart to the end padding. The second value of each label pair is the
     * offset inside the plot area.
     */
    private fun drawLines(dataSet: OneChartDataSet, canvas: Canvas) {
        dataSet.bottomTexts.forEach {
            val verticalPosition = it.second + backgroundStrokeWidth / 2 + graphStart
            canvas.drawLine(
                verticalPosition,
                paddingTop.toFloat(),
                verticalPosition,
                height.toFloat() - paddingBottom - textPadding - maxSideTextBounds.height(),
                backgroundLinePaint
            )
        }

        dataSet.sideTexts.forEach {
            val horizontalPosition = it.second + backgroundStrokeWidth / 2 + graphTop
            canvas.drawLine(
                graphStart,
                horizontalPosition,
                width.toFloat() - paddingEnd,
                horizontalPosition,
                backgroundLinePaint
            )
        }
    }

    /**
     * Bottom labels sit on the bottom padding line. Side labels are right-aligned one textPadding
     * before graphStart and shifted down half a label height so they centre on their grid line.
     */
    private fun drawTexts(dataSet: OneChartDataSet, canvas: Canvas) {
        dataSet.bottomTexts.forEachIndexed { index, pair ->
            val verticalPosition = pair.second + backgroundStrokeWidth / 2 + graphStart
            textPaint.textAlign = toTextAlign(index, dataSet.numOfVerticalLines)
            canvas.drawText(
                pair.first,
                verticalPosition,
                height.toFloat() - paddingBottom,
                textPaint
            )
        }
        textPaint.textAlign = Paint.Align.RIGHT
        dataSet.sideTexts.forEach {
            val horizontalPosition =
                it.second + backgroundStrokeWidth / 2 + graphTop + maxSideTextBounds.height() / 2

            canvas.drawText(it.first, graphStart - textPadding, horizontalPosition, textPaint)
        }
    }

    private fun drawDots(dataSet: OneChartDataSet, canvas: Canvas) {
        dataSet.graphPoints.forEach {
            canvas.drawCircle(graphStart + it.x, graphTop + it.y, dotRadius, dotPaint)
        }
    }

    /**
     * The first label is left-aligned and the label whose index equals numOfVerticalLines is
     * right-aligned, so the outer labels stay inside the view. With lastIndex 4, indices 1 to 3
     * are centred. Index 0 stays LEFT even when lastIndex is 0.
     */
    private fun toTextAlign(index: Int, lastIndex: Int): Paint.Align = when (index) {
        0 -> Paint.Align.LEFT
        lastIndex -> Paint.Align.RIGHT
        else -> Paint.Align.CENTER
    }

    companion object {
        private const val BACKGROUND_LINE_ALPHA = 96
        private const val GRADIENT_BOTTOM_ALPHA = 30
        private const val TOP_TEXT_SPACING = 1.5f
    }
}
