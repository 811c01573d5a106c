/*
 * Formats point counts with German thousands grouping, so 1234567 becomes 1.234.567, returning the
 * plain number if formatting throws.
 */
package de.galsator.endiosone.oneWidgetSyrcon.utils

import java.text.NumberFormat
import java.util.Locale

object CardPointsFormatter {
    private val formatter =
        NumberFormat.getInstance(Locale.GERMANY).apply {
            isGroupingUsed = true
        }

    fun format(points: Int): String {
        return runCatching {
            formatter.format(points)
        }.getOrElse { return points.toString() }
    }
}
