/*
 * Draws a bar chart on a Canvas. Each frame derives the bar spacing from the available width,
 * turns the values into rectangles with toBarRectangle, and for bars on the label step draws a
 * faint guide line with a date label before drawing the rounded bar in its normal or selected
 * colour. A tap is mapped back to a bar index using the spacing stored by the last draw and is
 * reported through indexClickListener. The helpers share the padding constants and chartBottom, so
 * lines, labels and bars line up.
 */
package de.galsator.endiosone.foundation.compose.chart.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max

import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.foundation.compose.chart.BarChartData
import de.galsator.endiosone.foundation.compose.chart.BarRectangle
import de.galsator.endiosone.foundation.compose.chart.getFilteredData
import de.galsator.endiosone.foundation.compose.chart.previewChartData
import de.galsator.endiosone.foundation.compose.chart.previewTarget
import de.galsator.endiosone.foundation.compose.chart.toBarRectangle
import de.galsator.endiosone.foundation.compose.ui.theme.common.extensions.tertiary
import de.galsator.endiosone.foundation.compose.utils.OneDimen

import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.max

private val BAR_CORNER_RADIUS = 8.dp

/**
 * Year labels are cut to this many characters after the dots have been stripped.
 */
const val NUM_OF_YEAR_LABEL_CHARACTERS = 3

/**
 * Space above the bars; the guide lines also start at this height.
 */
val TOP_PADDING = 8.dp
val BAR_PADDING = 1.dp
val SIDE_PADDING = 16.dp
val TEXT_PADDING = 4.dp
/**
 * Together with TEXT_PADDING this sets chartBottom as height minus 28 dp, so a 250 dp canvas ends
 * its bars at 222 dp and the labels sit below that.
 */
val BOTTOM_PADDING = 24.dp

/**
 * Composable that creates a bar chart.
 * @param modifier Modifier to be applied to the chart.
 * @param xLabelStep How many labels there should be of the x axis, given their index, e.g. the
 * label for every second day.
 * @param xLabelOffset The offset of the x axis labels, e.g. if it should start on the second day.
 * @param labelDateFormat The date format of the x axis labels. See [BarChartCalendarType] for formats.
 * @param data The data that should be displayed.
 * @param maxValue The maximum value of the data.
 * @param minValue The minimum value of the data.
 * @param chartWidth The width of the chart.
 * @param tooltipIndex The index of the selected bar.
 * @param indexClickListener The listener that is called when a bar is clicked.
 */
@Composable
fun BarChartBars(
    modifier: Modifier = Modifier,
    xLabelStep: Int = 2,
    xLabelOffset: Int = 0,
    labelDateFormat: String = "dd.MM.",
    data: List<BarChartData>,
    maxValue: Double,
    minValue: Double,
    chartWidth: Dp,
    tooltipIndex: Int,
    indexClickListener: (index: Int) -> Unit = {},
) {
    // Usable width between the two side paddings, for example 500 dp minus 32 dp gives 468 dp.
    val graphWidth = chartWidth - SIDE_PADDING * 2

    // Lines and labels use onSurface, plain bars use secondary, and the selected bar uses the
    // tertiary theme colour.
    val lineColor = MaterialTheme.colors.onSurface
    val barColor = MaterialTheme.colors.secondary
    val tooltipColor = MaterialTheme.colors.tertiary

    val measurer = rememberTextMeasurer()
    // A pointerInput key that, being remembered, stays the same across recompositions; tooltipIndex
    // and indexClickListener are keys too, so a tap is judged against the current selection.
    val interactionSource = remember { MutableInteractionSource() }
    // Written during onDraw and read by the tap handler, so a tap is resolved with the spacing of
    // the most recently drawn frame.
    var distanceBetweenBars by remember { mutableFloatStateOf(0f) }

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .pointerInput(interactionSource, tooltipIndex, indexClickListener) {
                awaitEachGesture {
                    // Each gesture reacts only to the first down event and ignores later movement
                    // or release.
                    val down = awaitFirstDown()
                    // Consuming the down keeps other pointer handlers from treating it as their
                    // own.
                    down.consume()

                    // Moves the tap into the same coordinates as the bar rectangles, which are
                    // drawn shifted right by SIDE_PADDING.
                    val touchedX = down.position.x - SIDE_PADDING.toPx()
                    // Rounds to the nearest bar centre at index times the spacing plus half a bar
                    // width. With a spacing of 40 px and a bar width of 10 px, a touch at 75 px
                    // gives (75 + 20 - 5) / 40 = 2.25, which becomes bar 2.
                    val touchedIndex =
                        ((touchedX + distanceBetweenBars / 2 - BAR_WIDTH.toPx() / 2) / distanceBetweenBars).toInt()

                    // tapping the selected bar again deselects it
                    indexClickListener(if (touchedIndex == tooltipIndex) -1 else touchedIndex)
                }
            }
            .width(chartWidth),
        onDraw = {
            distanceBetweenBars = max(
                (graphWidth - BAR_WIDTH) / max(data.lastIndex, 1),
                BAR_WIDTH + BAR_PADDING
            ).toPx()

            val values = data.map { it.value }

            val boundedBarRectangles = values.toBarRectangle(
                BAR_WIDTH.toPx(),
                distanceBetweenBars,
                TOP_PADDING.toPx(),
                chartBottom(),
                maxValue,
                minValue,
            )

            boundedBarRectangles.forEachIndexed { index, barRect ->
                val indexedData = data[index]

                // draw date line and label
                if ((index + xLabelOffset) % xLabelStep == 0) {
                    // Uses the German locale, so month and day names follow German spelling. A
                    // pattern like dd.MM. yields day and month with dots, and the dots are then
                    // removed.
                    var formattedDate =
                        SimpleDateFormat(labelDateFormat, Locale.GERMAN).format(indexedData.timestamp)

                    // Strip the dots from the formatted date
                    formattedDate = formattedDate.replace(".", "")

                    // Year label should only be first 3 characters
                    if (labelDateFormat == BarChartCalendarType.YEAR.labelDateFormat) {
                        // Requires the year pattern to produce at least three characters, because
                        // substring throws on shorter text.
                        formattedDate = formattedDate.substring(0, NUM_OF_YEAR_LABEL_CHARACTERS)
                    }

                    // Places the guide line at the bar's horizontal centre in canvas coordinates,
                    // matching the SIDE_PADDING shift in drawChartBar.
                    drawChartLineAndText(
                        lineX = barRect.x + (SIDE_PADDING + BAR_WIDTH / 2).toPx(),
                        lineColor = lineColor,
                        textMeasurer = measurer,
                        formattedText = formattedDate,
                        measuredTextLayoutResult = measurer.measure(AnnotatedString(formattedDate)),
                    )
                }

                // A per-item colour overrides the theme colour, both for the selected state and
                // for the normal state.
                val tempSelectedBarColor = if (index == tooltipIndex) {
                    indexedData.selectedColor?.let { Color(it) } ?: tooltipColor
                } else {
                    indexedData.color?.let { Color(it) } ?: barColor
                }

                // Drawn after the guide line, so the bar covers the line where they overlap.
                drawChartBar(barRect, tempSelectedBarColor)
            }
        }
    )
}

/**
 * Draws the line with text next to each bar (e.g. for the date)
 */
fun DrawScope.drawChartLineAndText(
    lineX: Float,
    lineColor: Color,
    textMeasurer: TextMeasurer,
    formattedText: String,
    measuredTextLayoutResult: TextLayoutResult
) {
    // A faint line at 10 percent alpha running from the top padding down to chartBottom.
    drawLine(
        color = lineColor.copy(alpha = .1f),
        start = Offset(lineX, TOP_PADDING.toPx()),
        end = Offset(lineX, chartBottom()),
        strokeWidth = OneDimen.quarterGridUnits.toPx(),
    )

    // Centres the label on lineX using its measured width and places it TEXT_PADDING below the
    // chart bottom.
    drawText(
        textMeasurer = textMeasurer,
        text = formattedText,
        topLeft = Offset(
            x = lineX - measuredTextLayoutResult.size.width / 2,
            y = chartBottom() + TEXT_PADDING.toPx()
        ),
        style = TextStyle(
            color = lineColor
        ),
        size = Size(
            width = measuredTextLayoutResult.size.width.toFloat(),
            height = measuredTextLayoutResult.size.height.toFloat(),
        )
    )
}

/**
 * Draws the bar for each entry
 */
fun DrawScope.drawChartBar(rect: BarRectangle, barColor: Color) {
    // Uses the rectangle's y and height as given and only shifts x by the side padding.
    drawRoundRect(
        color = barColor,
        topLeft = Offset(
            x = SIDE_PADDING.toPx() + rect.x,
            y = rect.y
        ),
        size = Size(rect.width, rect.height),
        cornerRadius = CornerRadius(BAR_CORNER_RADIUS.toPx(), BAR_CORNER_RADIUS.toPx())
    )
}

/**
 * @return The y coordinate of the bottom of the chart
 */
fun DrawScope.chartBottom() = this.size.height - BOTTOM_PADDING.toPx() - TEXT_PADDING.toPx()

/**
 * Height of the area between the top padding and the bottom of the chart
 */
fun DrawScope.chartHeight() = chartBottom() - TOP_PADDING.toPx()

/**
 * Minimum and maximum come from the sample itself, so the bars span the full value range;
 * tooltipIndex 1 highlights the second bar.
 */
@Preview(showBackground = true)
@Composable
fun BarChartBarsPreview() {
    val type = BarChartCalendarType.DAY
    val data = previewChartData.getFilteredData(type, previewTarget)

    BarChartBars(
        xLabelStep = type.xLabelStep,
        labelDateFormat = type.labelDateFormat,
        data = data,
        maxValue = data.maxOf { it.value },
        minValue = data.minOf { it.value },
        chartWidth = 500.dp,
        tooltipIndex = 1,
    )
}

@Preview(showBackground = true, showSystemUi = false, heightDp = 250)
@Composable
fun BarChartBarsWeekPreview() {
    val type = BarChartCalendarType.WEEK
    val data = previewChartData.getFilteredData(type, previewTarget)

    BarChartBars(
        xLabelStep = type.xLabelStep,
        labelDateFormat = type.labelDateFormat,
        data = data,
        maxValue = data.maxOf { it.value },
        minValue = data.minOf { it.value },
        chartWidth = 1000.dp,
        tooltipIndex = 1,
    )
}

/**
 * A single entry gives lastIndex 0, so the spacing divides by 1. tooltipIndex 1 matches no bar, so
 * nothing is highlighted.
 */
@Preview(showBackground = true, showSystemUi = false, heightDp = 250)
@Composable
fun BarChartBarsMonthPreview() {
    val type = BarChartCalendarType.MONTH
    val data = listOf(BarChartData(10.0, 1000L))

    BarChartBars(
        xLabelStep = type.xLabelStep,
        labelDateFormat = type.labelDateFormat,
        data = data,
        maxValue = data.maxOf { it.value },
        minValue = data.minOf { it.value },
        chartWidth = 1000.dp,
        tooltipIndex = 1,
    )
}
