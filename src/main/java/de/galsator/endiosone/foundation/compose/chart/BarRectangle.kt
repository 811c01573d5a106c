/*
 * Holds a bar's drawn position and size as floats.
 * Maps a list of numbers to bar rectangles and draws them in Compose previews. toBarRectangle
 * scales every value so the range between the lower and upper bound fills the height below the top
 * padding, and every bar shares one baseline at zero. Each preview computes the rectangles inside
 * a Canvas and draws them as rounded blue rectangles over LineGrid.
 */
package de.galsator.endiosone.foundation.compose.chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

data class BarRectangle(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float
) {
    override fun toString(): String {
        return "BarRectangle(x=$x, y=$y, width=$width, height=$height)"
    }
}

private const val RECT_PADDING = 2f
private const val RECT_WIDTH = 20f
private const val TOP_PADDING = 20f
private const val VIEW_HEIGHT = 100f

/**
 * Creates a list of [BarRectangle] instances based on the provided parameters.
 *
 * @receiver The list of values to represent in the chart.
 * @param rectWidth The width of each rectangle.
 * @param distanceBetweenBars The distance between consecutive bars.
 * @param topPadding The top padding for the chart area.
 * @param viewHeight The total height of the chart area.
 * @param maxValue The maximum value in the data set, defaulting to the greater of 0 or the maximum value in the list.
 * @param minValue The minimum value in the data set, defaulting to the lesser of 0 or the minimum value in the list.
 * @return A list of [BarRectangle] instances representing the bars in the chart.
 */
fun List<Double>.toBarRectangle(
	rectWidth: Float,
	distanceBetweenBars: Float,
	topPadding: Float,
	viewHeight: Float,
	maxValue: Double = max(0.0, this.maxOrNull() ?: 0.0),
	minValue: Double = min(0.0, this.minOrNull() ?: 0.0),
): List<BarRectangle> {
	/**
	 * With the default bounds, max is at least 0 and min is at most 0, so this span always
	 * includes zero.
	 */
	val totalHeight = abs(maxValue - minValue)
	/**
	 * Pixels per data unit. In the mixed preview, max 12 and min -4 give a span of 16, so the
	 * scale is (120 - 20) / 16 = 6.25.
	 */
	val scale = if (totalHeight == 0.0) 0.0 else (viewHeight - topPadding) / totalHeight
	/**
	 * Distance from the top of the plot area down to the zero line. With the default bounds, span
	 * plus min equals max, so the mixed preview gets (16 - 4) * 6.25 = 75.
	 */
	val zeroOffset = (totalHeight + minValue) * scale

	return mapIndexed { index, value ->
		val x = index * distanceBetweenBars
		// Every bar starts at the zero line, which is 75 + 20 = 95 in the mixed preview, so the
		// values differ only in height.
		val y = zeroOffset.toFloat() + topPadding
		// In the mixed preview, 12 gives -75 and reaches up to y 20, while -4 gives 25 and reaches
		// down to y 120.
		val height = -(value * scale).toFloat() // Negative for upward drawing
		BarRectangle(x, y, rectWidth, height)
	}
}

@Preview(showBackground = true)
@Composable
fun BarRectanglePreviewNegative() {
	// Because max defaults to 0, the zero line sits at the top padding, and -5 fills the full 100
	// units down to y 120.
	val data = listOf(-5.0, -3.0, -2.0, -2.0, -4.0)
	val rectWidth = RECT_WIDTH
	val distanceBetweenBars = 22f
	val topPadding = TOP_PADDING
	val viewHeight = 120f

	Box(contentAlignment = Alignment.TopStart) {
		LineGrid()

		Canvas(modifier = Modifier.fillMaxSize()) {
			val bars =
				data.toBarRectangle(
					rectWidth = rectWidth,
					distanceBetweenBars = distanceBetweenBars,
					topPadding = topPadding,
					viewHeight = viewHeight
				)

			bars.forEach { bar ->
				drawRoundRect(
					color = Color.Blue,
					topLeft = Offset(bar.x, bar.y),
					size = Size(bar.width, bar.height),
					cornerRadius = CornerRadius(4f, 4f)
				)
			}
		}
	}
}

@Preview(showBackground = true)
@Composable
fun BarRectanglePreviewPositive() {
	// Because min defaults to 0, the zero line sits at y 120, and the maximum value 10 reaches up
	// to y 20.
	val data = listOf(5.0, 3.0, 10.0, 2.0, 4.0)
	val rectWidth = RECT_WIDTH
	val distanceBetweenBars = 22f
	val topPadding = TOP_PADDING
	val viewHeight = 120f

	Box(contentAlignment = Alignment.TopStart) {
		LineGrid()

		Canvas(modifier = Modifier.fillMaxSize()) {
			val bars =
				data.toBarRectangle(
					rectWidth = rectWidth,
					distanceBetweenBars = distanceBetweenBars,
					topPadding = topPadding,
					viewHeight = viewHeight
				)

			bars.forEach { bar ->
				drawRoundRect(
					color = Color.Blue,
					topLeft = Offset(bar.x, bar.y),
					size = Size(bar.width, bar.height),
					cornerRadius = CornerRadius(4f, 4f)
				)
			}
		}
	}
}

@Preview(showBackground = true)
@Composable
fun BarRectanglePreviewMixed() {
	val data = listOf(5.0, 8.0, 12.0, 9.0, -4.0)
	val rectWidth = RECT_WIDTH
	val distanceBetweenBars = 22f
	val topPadding = TOP_PADDING
	val viewHeight = 120f

	Box(contentAlignment = Alignment.TopStart) {
		LineGrid()

		Canvas(modifier = Modifier.fillMaxSize()) {
			val bars =
				data.toBarRectangle(
					rectWidth = rectWidth,
					distanceBetweenBars = distanceBetweenBars,
					topPadding = topPadding,
					viewHeight = viewHeight
				)

			bars.forEach { bar ->
				drawRoundRect(
					color = Color.Blue,
					topLeft = Offset(bar.x, bar.y),
					size = Size(bar.width, bar.height),
					cornerRadius = CornerRadius(4f, 4f)
				)
			}
		}
	}
}

@Composable
private fun LineGrid() {
	// The lines at y 20 and 120 match the previews' topPadding and viewHeight, so they frame the
	// plotted range.
	Canvas(modifier = Modifier.fillMaxSize()) {
		drawLine(
			color = Color.Gray,
			start = Offset(0f, TOP_PADDING),
			end = Offset(100f, TOP_PADDING),
			strokeWidth = 2f
		)
		drawLine(
			color = Color.Gray,
			start = Offset(0f, 120f),
			end = Offset(100f, 120f),
			strokeWidth = 2f
		)
	}
}
