/*
 * Draws the background of a bar chart on a full-size canvas: an emphasized line at the value zero
 * and faint grid lines. The theme color is read before the Canvas because its draw lambda is not
 * composable.
 */
package de.galsator.endiosone.foundation.compose.chart.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import kotlin.math.abs

@Composable
fun BarChartYLines(modifier: Modifier = Modifier, maxValue: Double, minValue: Double) {
    val yLineAxisColor = MaterialTheme.colors.onSurface

    Canvas(modifier = modifier.fillMaxSize()) {

        val scale = abs(maxValue - minValue)

        // Pixels per value unit. For example, max 10 and min -20 give a span of 30, so a
        // chartHeight() of 300 px means 10 px per unit.
        val valueToPxScale = (chartHeight() / scale).toFloat()
        // When max exceeds min, scale + minValue equals maxValue, so zero sits maxValue units
        // below the top padding, which is 100 px down in the example above.
        val zeroY = TOP_PADDING.toPx() + (scale + minValue).toFloat() * valueToPxScale

        drawLine(
            color = yLineAxisColor.copy(alpha = 0.8f),
            start = Offset(x = 0f, y = zeroY),
            end = Offset(x = size.width, y = zeroY),
            strokeWidth = 2.dp.toPx(),
        )

        val numberOfLines = 3
        val lineSpacing = chartHeight() / numberOfLines

        // The range is inclusive, so four lines are drawn: at 0, 1/3, 2/3 and the full chart
        // height below the top padding.
        for (i in 0..numberOfLines) {
            val yPos = TOP_PADDING.toPx() + (i * lineSpacing)
            drawLine(
                color = yLineAxisColor.copy(alpha = .1f),
                start = Offset(0f, yPos),
                end = Offset(x = size.width, y = yPos),
                strokeWidth = 2.dp.toPx(),
            )
        }
    }
}

@OneOnDevicePreview
@Composable
fun BarChartYLinesPreview() {
    BarChartYLines(
        minValue = -20.0,
        maxValue = 10.0
    )
}
