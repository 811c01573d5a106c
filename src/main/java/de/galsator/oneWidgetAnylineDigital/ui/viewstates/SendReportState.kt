/*
 * Holds whether a report has been sent, for the digital widget's UI.
 */
package de.galsator.oneWidgetAnylineDigital.ui.viewstates

internal data class SendReportState(
    val isSent: Boolean
)
