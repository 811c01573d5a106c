/*
 * Carries a target page index as Int; forceUpdate defaults to false.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.viewmodel

data class PositionUpdate(val pagePosition: Int, val forceUpdate: Boolean = false)
