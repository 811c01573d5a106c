/*
 * Draws the y-axis labels of a bar chart on a Canvas, with an optional highlighted average value
 * placed on the same scale. Labels come from getFormattedYLabels and are spaced evenly by
 * chartHeight()/3 below TOP_PADDING. The average is placed with a linear value-to-pixel mapping
 * from maxValue down to minValue. The canvas is exactly as wide as the widest label plus one grid
 * unit.
 */
package de.galsator.endiosone.foundation.compose.chart.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.toOffset
import androidx.compose.ui.unit.toSize
import de.galsator.endiosone.foundation.compose.chart.getFormattedYLabels
import de.galsator.endiosone.foundation.compose.chart.roundedToOneDecimal
import de.galsator.endiosone.foundation.compose.chart.toString
import de.galsator.endiosone.foundation.compose.ui.theme.styles.extensions.viewGroupBackgroundSolid
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import kotlin.math.abs

@Composable
fun BarChartYLabels(
    maxValue: Double,
    minValue: Double,
    unit: String,
    average: Double? = null,
    averageColor: Color? = null,
) {
    val textMeasurer = rememberTextMeasurer()
    val yLabels = getFormattedYLabels(
        maxValue = maxValue,
        minValue = minValue,
        unit = unit
    )
    val style = MaterialTheme.typography.body1.copy(
        color = MaterialTheme.colors.onSurface
    )
    // The widest string sets the canvas width; maxBy throws if getFormattedYLabels returns an
    // empty list.
    val maxTextLabel = yLabels.maxBy { it.length }
    val maxTextMeasure = textMeasurer.measure(
        maxTextLabel,
        style = style
    )
    val density = LocalDensity.current
    // Half a text line is subtracted from every y so each label is centred on its grid line rather
    // than hanging below it.
    val paddingY = maxTextMeasure.size.height / 2

    // The empty-string fallback keeps the measurement call valid when no average is given; the
    // result is used only inside the average branch.
    val avgString = average?.toString(null)
    val avgTextMeasured = textMeasurer.measure(
        avgString ?: "",
        style = style,
    )
    val bgColor = MaterialTheme.colors.viewGroupBackgroundSolid
    Canvas(
        modifier = Modifier
            .fillMaxHeight()
            .width(
                with(density) { maxTextMeasure.size.width.toDp() } + OneDimen.oneGridUnits
            )
    ) {
        // Vertical distance between two consecutive labels
        val paddingStep = chartHeight() / 3

        // Label i sits i steps below TOP_PADDING, so the first label aligns with the top of the
        // chart.
        yLabels.forEachIndexed { index, label ->
            if (label != "0") {
                drawText(
                    textMeasurer = textMeasurer,
                    text = label,
                    style = style,
                    topLeft = Offset(
                        x = 0f,
                        y = index * paddingStep + TOP_PADDING.toPx() - paddingY
                    )
                )
            }
        }

        average?.let {
            val avgStyle = style.copy(color = averageColor ?: Color.Red)
            val range = abs(maxValue - minValue)
            // Pixels per value unit; e.g. range 15 over a 300px chart gives 20px per unit.
            val yPerUnit = (chartHeight() / range).toFloat()

            val effectiveAvg = it.roundedToOneDecimal

            // Distance below the top value is scaled to pixels; with max 10, an effective average
            // of 5.0 and 20px per unit, y = TOP_PADDING + 100 - paddingY.
            val y = TOP_PADDING.toPx() + (maxValue.toFloat() - effectiveAvg) * yPerUnit - paddingY
            val padding = OneDimen.quarterGridUnits
            val topLeft=IntOffset(0, y.toInt())
            // The box is the text width plus padding on both sides, and exactly one text line
            // tall.
            val size = IntRect(topLeft,IntOffset(avgTextMeasured.size.width + (padding * 2).roundToPx(),y.toInt()+avgTextMeasured.size.height))
            // Background behind the average value label
            drawRoundRect(
                color = bgColor,
                topLeft = topLeft.toOffset(),
                size = size.size.toSize(),
                cornerRadius = CornerRadius(padding.toPx())
            )
            // Drawn after the box so the text stays on top, inset by one padding from the left.
            drawText(
                textMeasurer = textMeasurer,
                text = avgString ?: "",
                style = avgStyle,
                topLeft = Offset(padding.toPx(), y)
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun BarChartYLabelsPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A range from -5 to 10, so the average falls inside the chart.
        BarChartYLabels(10.0, -5.0, "$", PREVIEW_AVERAGE, Color.Green)
    }
}

private const val PREVIEW_AVERAGE = 5.34321
