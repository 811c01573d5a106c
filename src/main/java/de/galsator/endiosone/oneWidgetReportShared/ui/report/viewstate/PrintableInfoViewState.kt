/*
 * Renders info state as two strings, categories and body, each built through Resources.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate

import android.content.res.Resources

interface PrintableInfoViewState {
    fun prepareToPrintCategories(resources: Resources): String
    fun prepareToPrintBody(resources: Resources): String
}
