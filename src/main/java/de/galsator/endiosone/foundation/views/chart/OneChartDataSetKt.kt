/*
 * Helpers that pick a round upper bound for the chart's value axis and work out how many grid
 * lines to draw from it. For example, 2461 stays 2461 after roundDecimal, and is then lifted to
 * 2470.
 */
@file:JvmName("OneChartDataSetKt")

package de.galsator.endiosone.foundation.views.chart

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.ceil
import kotlin.math.pow

internal const val DECIMAL_THRESHOLD = 10.0

internal const val SIDE_TEXT_SPACING = 2f
internal const val BOTTOM_TEXT_SPACING = 2.5f

fun roundMaxValue(value: Double): Double {
    // Rounded up at the first significant decimal place
    var valueRounded: Double = roundDecimal(value = value)

    // Values above 10 are rounded up to the next multiple of ten, e.g. 2461 becomes 2470
    val divided = valueRounded.div(10.0)
    if (divided > 1.0)
        valueRounded = ceil(divided).times(10)
    return valueRounded
}

fun roundDecimal(value: Double): Double {
    // Scales so the first significant digit lands before the point, rounds up, then scales back:
    // 0.034 needs power 2, and ceil(3.4) = 4 gives 0.04.
    val power = countDecimalZeros(value)
    return BigDecimal.valueOf(value).movePointRight(power).setScale(0, RoundingMode.CEILING)
        .movePointLeft(power).toDouble()
}

fun getFirstDigit(value: Double): Int {
    // First digit other than zero, ignoring sign and separators
    val digitsOnly = value.toString().replace(Regex("[-0.,]"), "")
    return digitsOnly.firstOrNull()?.digitToIntOrNull() ?: 0
}

fun countDecimalZeros(value: Double): Int {
    // Zero or negative values would never reach 1.0
    if (value <= 0.0) return 0

    var power = 0
    while (10.0.pow(power).times(value) < 1.0) {
        power++
    }

    return power
}

fun toHorizontalLineRange (value: Int): Int {
    // A leading 1 would give a single line, so it is widened to 10.
    return if (value == 1) 10 else value
}
