/*
 * Carries a single flag telling whether the report has been sent.
 */
package de.galsator.oneWidgetAnyline.ui.viewstates

data class SendReportState(val isSent: Boolean)
