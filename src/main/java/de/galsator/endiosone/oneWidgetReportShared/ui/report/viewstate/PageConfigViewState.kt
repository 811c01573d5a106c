/*
 * Holds optional previous and next action names as Int, both null by default.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate

data class PageConfigViewState(val previousActionName: Int? = null, val nextActionName: Int? = null)
