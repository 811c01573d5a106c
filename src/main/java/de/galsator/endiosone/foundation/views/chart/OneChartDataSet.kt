/*
 * Turns a list of chart entries into layout that is ready to draw: grid line counts, axis labels
 * with their pixel offsets, and point positions. measure must run first, because it sets the line
 * counts from the available size and the rounded maximum value. Only then does it fill
 * bottomTexts, sideTexts and graphPoints, which read those counts. Y positions are scaled so that
 * zero sits at the bottom and the rounded maximum at the top.
 */
package de.galsator.endiosone.foundation.views.chart

import android.graphics.PointF
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToInt

class OneChartDataSet {
    var entries: List<OneChartEntry> = emptyList()

    var maxHorizontalLines = 0
    var numOfHorizontalLines = 0
    var numOfVerticalLines = 0
    var bottomTexts: List<Pair<String, Float>> = emptyList()
    var sideTexts: List<Pair<String, Float>> = emptyList()

    val graphPoints = mutableListOf<PointF>()

    val sideTextsFormatted: List<String>
        get() = entries.map { getValueText(value = it.value) }

    var bottomFormatter: (Double) -> String = { date ->
        String.format(locale = Locale.getDefault(), format = "%.2f", date)
    }

    val bottomTextsFormatted: List<String>
        get() = entries.map { entry -> bottomFormatter.invoke(entry.time) }

    var valueLabel: String = ""

    fun measure(width: Float, height: Float, textWidth: Int, textHeight: Int) {
        // There is one vertical line per 2.5 label widths, so a width of 500 with a text width of
        // 40 gives ceil(5) = 5.
        numOfVerticalLines = ceil(width / (textWidth * BOTTOM_TEXT_SPACING)).toInt()
        maxHorizontalLines = ceil(height / (textHeight * SIDE_TEXT_SPACING)).toInt()
        // The line count follows the first digit of the rounded maximum: 2470 gives 2 lines, 0.04
        // gives 4, and 10 gives 10 because a leading 1 is widened to 10.
        numOfHorizontalLines = toHorizontalLineRange(getFirstDigit(getMaxValueRounded()))

        setBottomTexts(width)
        setSideTexts(height)
        setGraphPoints(width, height)
    }

    private fun setBottomTexts(width: Float) {
        val spacing = width / numOfVerticalLines
        val min = getMinDate()
        val max = getMaxDate()

        // Yields numOfVerticalLines + 1 labels, spread evenly between the earliest and latest
        // entry time, each paired with its x offset.
        bottomTexts = (0..numOfVerticalLines).map { index ->
            val value = min.plus(max.minus(min) * (index.toFloat() / numOfVerticalLines))
            val formattedValue = bottomFormatter.invoke(value)

            val trimmedValue = formattedValue.trim()
            trimmedValue to index * spacing
        }
    }

    private fun setSideTexts(height: Float) {
        val spacing = height / numOfHorizontalLines

        // Labels run from the rounded maximum at offset 0 down to 0 at the full height.
        sideTexts = (0..numOfHorizontalLines).map { index ->
            val value = getMaxValueRounded().minus(
                (getMaxValueRounded() / numOfHorizontalLines) * index
            )
            val textValue = getValueText(value = value)
            textValue to index.times(spacing)
        }
    }

    private fun getValueText(value: Double): String {
        // Maxima up to 10 get two decimals, and larger ones are shown as rounded integers.
        return if (getShowDecimals()) {
            String.format(locale = Locale.getDefault(), format = "%.2f", value)
        } else {
            String.format(locale = Locale.getDefault(), format = "%d", value.roundToInt())
        }
    }

    private fun getMaxValue(): Double {
        return entries.maxOfOrNull { it.value } ?: 0.0
    }

    private fun getMinDate(): Double {
        return entries.minOfOrNull { it.time } ?: 0.0
    }

    private fun getMaxDate(): Double {
        return entries.maxOfOrNull { it.time } ?: 1.0
    }

    fun getMaxValueRounded() = roundMaxValue(getMaxValue())

    private fun getShowDecimals() = getMaxValue() <= DECIMAL_THRESHOLD

    private fun setGraphPoints(width: Float, height: Float) {
        graphPoints.clear()

        val sorted = entries.toMutableList()
        // Sorting by time keeps the points in ascending x order.
        if (sorted.size > 1) sorted.sortBy { it.time }

        sorted.forEach { entry ->
            val x = if (getMaxDate() == getMinDate()) 0f else (entry.time - getMinDate()).toFloat() / (getMaxDate() - getMinDate())
                .toFloat() * width
            val y = (1 - entry.value.div(getMaxValueRounded()).toFloat()) * height

            graphPoints.add(PointF(x, y))
        }
    }

}
