/*
 * Draws a horizontally scrollable bar chart with the y-axis labels kept fixed at the left. To
 * their right is a measured area holding grid lines, the scrolling bars with an optional
 * comparison overlay, a fixed tooltip and an average line. CanvasBarChart combines the primary and
 * comparison data into one rounded value range, so every layer draws on the same scale. The
 * measured width of the chart area, never below the minimum the bars need, is held in state and
 * passed down to the bars. The pixel distance between bars sets the first scroll position at the
 * focused bar.
 */
package de.galsator.endiosone.foundation.compose.chart.composables

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.foundation.compose.chart.BarChartData
import de.galsator.endiosone.foundation.compose.chart.getRoundedMaxValue
import de.galsator.endiosone.foundation.compose.chart.getRoundedMinValue

const val NUM_OF_Y_LABELS = 3
const val TOOLTIP_DEFAULT_INDEX = -1
val BAR_WIDTH = 20.dp
/**
 * Width needed to fit every bar side by side: for 7 bars this is two side paddings, plus 7 × 20dp
 * of bars, plus six bar paddings.
 */
private fun minimumWidth(data: List<BarChartData>) = (SIDE_PADDING * 2) + (BAR_WIDTH * data.size) + (BAR_PADDING * (data.size - 1))

@Composable
private fun BarChartBox(type: BarChartCalendarType, data: List<BarChartData>,
                        maxValue: Double, minValue: Double, boxWidth: Dp,
                        tooltipIndex: Int, comparisonData: List<BarChartData>? = null, barClickListener: (Int) -> Unit = {}) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        BarChartBars(modifier = Modifier
            .fillMaxSize(),
            xLabelStep = type.xLabelStep,
            xLabelOffset = type.xLabelOffset,
            labelDateFormat = type.labelDateFormat,
            data = data,
            maxValue = maxValue,
            minValue = minValue,
            chartWidth = boxWidth,
            tooltipIndex = tooltipIndex,
            indexClickListener = barClickListener
        )
        // Drawn after the bars inside the same Box, so the comparison chart lies on top of them
        // and shares their range and width.
        if (comparisonData != null) {
            ComparisonChart(
                data = comparisonData,
                maxValue = maxValue,
                minValue = minValue,
                parentWidth = boxWidth,
            )
        }
    }
}

@Composable
fun CanvasBarChart (
    modifier: Modifier = Modifier,
    calendarType: BarChartCalendarType,
    unit: String,
    data: List<BarChartData>,
    average: Double? = null,
    focusedIndex: Int = 0,
    tooltipIndex: Int = TOOLTIP_DEFAULT_INDEX,
    averageColor: Color? = null,
    comparisonData: List<BarChartData>? = null,
    tooltipListener: (Int) -> Unit = {}
) {
    // Both lists feed the range, so comparison values above or below the primary data are never
    // clipped.
    val dataToUse = data + (comparisonData ?: listOf())
    val maxValue = dataToUse.getRoundedMaxValue()
    val minValue = dataToUse.getRoundedMinValue()

    // Until the first layout pass reports a size, the bars are laid out at the minimum width.
    var boxWidth by remember { mutableStateOf(minimumWidth(data)) }
    var distanceBetweenBars by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current

    Row(modifier = modifier,
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

        BarChartYLabels(maxValue = maxValue, minValue = minValue, unit = unit, average = average, averageColor = averageColor)

        Box (modifier = Modifier.onGloballyPositioned {
            // The measured width is used only when it exceeds the minimum, so wide screens stretch
            // the bars while narrow ones scroll.
            boxWidth = max(minimumWidth(data), with(density) { it.size.width.toDp() })
            distanceBetweenBars =  with(density) {
                // Spreads the width over data.size - 1 gaps, with BAR_WIDTH + BAR_PADDING as the
                // floor. For example, 300dp with 6 bars gives (300 - 20) / 5 = 56dp.
                max((boxWidth - BAR_WIDTH) / (data.size - 1), BAR_WIDTH + BAR_PADDING
                ).roundToPx()
            }
        }) {
            BarChartYLines(maxValue = maxValue, minValue = minValue)
            val scrollState = rememberScrollState()
            // Keyed on the bar distance, so this runs again once the layout reports it and does
            // not scroll again when focusedIndex changes later.
            LaunchedEffect(distanceBetweenBars) { scrollState.scrollTo(value = focusedIndex * distanceBetweenBars) }
            Column(modifier = Modifier.fillMaxWidth().horizontalScroll(state = scrollState),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                BarChartBox(type = calendarType,
                    data = data, maxValue = maxValue, minValue = minValue,
                    boxWidth = boxWidth, tooltipIndex = tooltipIndex,
                    comparisonData = comparisonData,
                    barClickListener = tooltipListener)
            }

            // Any value other than the default is used directly as an index into data, so it must
            // lie within its bounds.
            if (tooltipIndex != TOOLTIP_DEFAULT_INDEX) {
                FixedChartTooltip(modifier = Modifier.align(Alignment.TopEnd), selectedItem = data[tooltipIndex])
            }

            // With no average given, no average line is drawn.
            if (average != null) {
                BarChartAverageLine(average = average, maxValue = maxValue, minValue = minValue, averageColor = averageColor)
            }
        }
    }

}
