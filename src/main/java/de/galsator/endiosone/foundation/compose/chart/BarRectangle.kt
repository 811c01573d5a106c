/*
 * Holds a bar's drawn position and size as floats.
 */
package de.galsator.endiosone.foundation.compose.chart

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
