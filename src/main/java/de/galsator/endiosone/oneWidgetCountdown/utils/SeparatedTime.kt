/*
 * Holds a duration split into whole days plus the remaining hours, minutes and seconds.
 */
package de.galsator.endiosone.oneWidgetCountdown.utils

data class SeparatedTime(
    val days: Long,
    val hours: Long,
    val minutes: Long,
    val seconds: Long
)
