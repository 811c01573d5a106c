/*
 * The report's possible load outcomes; only Error carries data, a message string.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.viewmodel

sealed class ReportState<T> {
    class Loading<T> : ReportState<T>()
    class Success<T> : ReportState<T>()
    class Empty<T> : ReportState<T>()
    class NetworkError<T> : ReportState<T>()
    class NoConnectionError<T> : ReportState<T>()
    data class Error<T>(val error: String) : ReportState<T>()
}
