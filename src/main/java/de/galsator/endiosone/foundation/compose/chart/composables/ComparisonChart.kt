/*
 * Draws a stepped comparison outline across the chart. The data values are turned into bar
 * rectangles via toBarRectangle. A single path then draws a short horizontal segment at each
 * rectangle's bottom edge (y plus height) and joins each segment to the next. The stroke color
 * comes from comparisonColor, which is resolved during composition before the Canvas draws.
 */
package de.galsator.endiosone.foundation.compose.chart.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.foundation.compose.chart.BarChartData
import de.galsator.endiosone.foundation.compose.chart.getFilteredData
import de.galsator.endiosone.foundation.compose.chart.previewChartData
import de.galsator.endiosone.foundation.compose.chart.toBarRectangle
import java.util.Calendar

@Composable
fun ComparisonChart(
    data: List<BarChartData>,
    maxValue: Double,
    minValue: Double,
    parentWidth: Dp,
) {
    val color = comparisonColor()

    Canvas(modifier = Modifier.fillMaxSize()) {
        val availableWidth = (parentWidth - (SIDE_PADDING * 2))
        val barsSpaceReservedPx = BAR_WIDTH + BAR_PADDING
        // Spreads the items so the first and last bar span the width left after side padding,
        // minus one bar width. For example, seven items give lastIndex 6, so there are six gaps.
        // The spacing never drops below one bar width plus padding, so crowded data keeps a
        // minimum gap instead of overlapping.
        val itemSpacing = max((availableWidth - BAR_WIDTH) / data.lastIndex, barsSpaceReservedPx).toPx()
        val barWidth = BAR_WIDTH.toPx()
        // Half the item spacing, so each horizontal segment reaches halfway toward its neighbours
        // on either side of the rectangle's x.
        val error = itemSpacing / 2

        val topPadding = TOP_PADDING.toPx()
        val bottomPadding = chartBottom()

        val rect = data.map { it.value }
            .toBarRectangle(barWidth, itemSpacing, topPadding, bottomPadding, maxValue, minValue)


        val path = Path()
        rect.forEachIndexed { index, barRectangle ->
            if (index == 0) {
                path.moveTo(
                    x = barRectangle.x - error,
                    y = barRectangle.y + barRectangle.height
                )
            } else {
                path.lineTo(
                    x = barRectangle.x - error,
                    y = barRectangle.y + barRectangle.height
                )
            }

            // Completes the horizontal segment that is centred on the rectangle's x at its bottom
            // edge.
            path.lineTo(
                x = barRectangle.x + error,
                y = barRectangle.y + barRectangle.height
            )
        }

        drawPath(
            path = path,
            color = color,
            style = Stroke(width = 3.dp.toPx()),
        )
    }
}

/**
 * Shared outline color: onSurface at 70% opacity. It is composable because it reads the theme.
 */
@Composable
fun comparisonColor() = MaterialTheme.colors.onSurface.copy(alpha = .7f)


@OneOnDevicePreview
@Composable
fun ComparisonChartPreview() {
    // An epoch-zero calendar and a fixed -1 to 1 range give the preview the same input on every
    // run.
    ComparisonChart(
        data = previewChartData.getFilteredData(
            BarChartCalendarType.WEEK,
            Calendar.getInstance().apply { timeInMillis = 0L }
        ),
        maxValue = 1.0,
        minValue = -1.0,
        parentWidth = 1000.dp
    )
}
