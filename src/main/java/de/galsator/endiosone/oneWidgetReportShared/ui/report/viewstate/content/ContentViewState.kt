/*
 * Common contract for report content states; validate and isValid default to true.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content

sealed interface ContentViewState {
    var showErrors: Boolean

    fun validate() = true
    fun isValid() = true
}
