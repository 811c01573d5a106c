/*
 * Draws a horizontal line across the full canvas width at the average's height, scaled so that
 * maxValue sits at the top of the chart area below TOP_PADDING and minValue at its bottom.
 */
package de.galsator.endiosone.foundation.compose.chart.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.galsator.endiosone.foundation.compose.chart.roundedToOneDecimal
import kotlin.math.abs

@Composable
fun BarChartAverageLine(
    average: Double,
    maxValue: Double,
    minValue: Double,
    averageColor: Color? = null
) {
    Canvas(modifier = Modifier.fillMaxSize()) {
        val averageRounded = average.roundedToOneDecimal
        val chartHeight = chartHeight()

        val range = abs(maxValue - minValue)
        // The span between max and min is mapped onto chartHeight. In the preview, max 10 and min
        // -5 give a range of 15, so an average of 5 lands one third of chartHeight below
        // TOP_PADDING.
        val pixelPerValue = if (range == 0.0) 0f else (chartHeight / range).toFloat()
        val startY = TOP_PADDING.toPx() + ((maxValue.toFloat() - averageRounded) * pixelPerValue)
        val start = Offset(0f, startY)
        val end = Offset(size.width, startY)

        // Red is used when no averageColor is given.
        drawLine(
            color = averageColor ?: Color.Red,
            start = start,
            end = end,
            strokeWidth = 2.dp.toPx()
        )
    }
}

@Composable
@Preview
fun BarChartAverageLinePreview() {
    BarChartAverageLine(5.0, 10.0, -5.0, Color.Green)
}
