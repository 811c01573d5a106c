/*
 * Carries the configured title, headline and description texts that the scan card screen displays.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

data class ScanCardState(
    val title: String,
    val headline: String,
    val description: String
)
