/*
 * Renders a view state to text through Resources, with a separate OSM variant.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate

import android.content.res.Resources

interface Printable {
    fun prepareToPrint(resources: Resources): String
    fun prepareToPrintOSM(resources: Resources): String
}
