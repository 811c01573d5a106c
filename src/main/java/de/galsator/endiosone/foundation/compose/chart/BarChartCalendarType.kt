/*
 * Defines the four chart time spans. Each one pairs an x-axis label step and offset, a German
 * pattern for the shown period, a pattern for bar labels and a button caption, and target shifts a
 * calendar by whole spans.
 */
package de.galsator.endiosone.foundation.compose.chart

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Constants for X-Labels steps
private const val X_LABEL_STEP_WEEK = 1
private const val X_LABEL_STEP_DAY = 4
private const val X_LABEL_STEP_MONTH = 2
private const val X_LABEL_STEP_YEAR = 2

enum class BarChartCalendarType(
    val xLabelStep: Int,
    val xLabelOffset: Int,
    private val targetDateFormat: String,
    val labelDateFormat: String,
    val buttonLabel: String,
) {
    YEAR(X_LABEL_STEP_YEAR, 1, "yyyy", "MMM", buttonLabel = "1J"),
    MONTH(X_LABEL_STEP_MONTH, 1, "MMMM yyyy", "dd", buttonLabel = "1M"),
    WEEK(X_LABEL_STEP_WEEK, 0, "dd.MM.yy", "E", buttonLabel = "1W"),
    DAY(X_LABEL_STEP_DAY, 0, "dd.MM.yy", "HH:mm", buttonLabel = "1T");

    // To display the target date in german
    fun getTargetDate(timestamp: Long): String {
        // A new formatter is built on every call, and format accepts the Long as epoch
        // milliseconds.
        val sdf = SimpleDateFormat(targetDateFormat, Locale.GERMAN)
        return sdf.format(timestamp)
    }

    /**
     * The instant is copied into a fresh Calendar, so the caller's Calendar is left unchanged; for
     * example, WEEK with -1 moves back seven days.
     */
    fun target(target: Calendar, addedValue: Int): Calendar {
        val newTarget = Calendar.getInstance()
        newTarget.timeInMillis = target.timeInMillis
        when (this) {
            YEAR -> newTarget.add(Calendar.YEAR, addedValue)
            MONTH -> newTarget.add(Calendar.MONTH, addedValue)
            WEEK -> newTarget.add(Calendar.WEEK_OF_MONTH, addedValue)
            DAY -> newTarget.add(Calendar.DAY_OF_MONTH, addedValue)
        }

        return newTarget
    }

}
