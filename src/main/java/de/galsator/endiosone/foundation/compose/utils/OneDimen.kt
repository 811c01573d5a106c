/*
 * Every value is a whole or fractional count of 8 dp units, from zero up to 30 units (240 dp), so
 * callers can pick spacing by grid position rather than by raw dp. Fractional steps exist only up
 * to three and a half units; above four, only whole units are offered. The names count grid units,
 * not dp, so oneGridUnits is 8 dp.
 */
package de.galsator.endiosone.foundation.compose.utils

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Spacing values on an 8 dp grid.
object OneDimen {
    val zeroGridUnits: Dp = 0.dp
    /**
     * Double times Int yields a Double, and the Double dp extension makes a Dp: 0.125 × 8 = 1.0
     * dp, the smallest non-zero step.
     */
    val eighthGridUnits: Dp = 0.125.times(8).dp
    val quarterGridUnits: Dp = 0.25.times(8).dp
    val halfGridUnits: Dp = 0.5.times(8).dp
    val threeQuartersGridUnits: Dp = 0.75.times(8).dp
    /**
     * Int times Int stays an Int before conversion: 1 × 8 = 8 dp.
     */
    val oneGridUnits: Dp = 1.times(8).dp
    val oneAndAQuarterGridUnits: Dp = 1.25.times(8).dp
    val oneAndAHalfGridUnits: Dp = 1.5.times(8).dp
    val twoGridUnits: Dp = 2.times(8).dp
    /**
     * Fractional units still land on whole dp values: 2.5 × 8 = 20 dp.
     */
    val twoAndAHalfGridUnits: Dp = 2.5.times(8).dp
    val threeGridUnits: Dp = 3.times(8).dp
    val threeAndAHalfGridUnits: Dp = 3.5.times(8).dp
    val fourGridUnits: Dp = 4.times(8).dp
    val fiveGridUnits: Dp = 5.times(8).dp
    val sixGridUnits: Dp = 6.times(8).dp
    val sevenGridUnits: Dp = 7.times(8).dp
    val eightGridUnits: Dp = 8.times(8).dp
    val nineGridUnits: Dp = 9.times(8).dp
    val tenGridUnits: Dp = 10.times(8).dp
    val elevenGridUnits: Dp = 11.times(8).dp
    val twelveGridUnits: Dp = 12.times(8).dp
    val thirteenGridUnits: Dp = 13.times(8).dp
    val fourteenGridUnits: Dp = 14.times(8).dp
    val fifteenGridUnits: Dp = 15.times(8).dp
    val sixteenGridUnits: Dp = 16.times(8).dp
    val seventeenGridUnits: Dp = 17.times(8).dp
    val eighteenGridUnits: Dp = 18.times(8).dp
    val nineteenGridUnits: Dp = 19.times(8).dp
    val twentyGridUnits: Dp = 20.times(8).dp
    val twentyOneGridUnits: Dp = 21.times(8).dp
    val twentyTwoGridUnits: Dp = 22.times(8).dp
    val twentyThreeGridUnits: Dp = 23.times(8).dp
    val twentyFourGridUnits: Dp = 24.times(8).dp
    val twentyFiveGridUnits: Dp = 25.times(8).dp
    val twentySixGridUnits: Dp = 26.times(8).dp
    val twentySevenGridUnits: Dp = 27.times(8).dp
    val twentyEightGridUnits: Dp = 28.times(8).dp
    val twentyNineGridUnits: Dp = 29.times(8).dp
    /**
     * The largest step: 30 × 8 = 240 dp.
     */
    val thirtyGridUnits: Dp = 30.times(8).dp
}
