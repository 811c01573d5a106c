/*
 * Combines the category, info and personal-data states into the final report text. That text comes
 * in a plain form and in an OSM form wrapped in XML start and end markers. Each part supplies its
 * own piece, and this class fixes their order.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content

import android.content.res.Resources
import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.endiosone.oneWidgetReportShared.R
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.Printable

data class ConfirmationViewState(
    val title: String,

    var isOSM: Boolean = false,

    var categoryViewState: CategoryViewState,
    var infoViewState: InfoViewState,
    var personalDataViewState: PersonalDataViewState
) : ContentViewState, Printable {
    override var showErrors: Boolean = false

    override fun prepareToPrint(resources: Resources): String {
        // A null or blank comment becomes null, so the comment is left out of the output.
        val maybeNotBlankComment = infoViewState.comment.takeIf { !it.isNullOrBlank() }
        val comment = maybeNotBlankComment?.let {
            "\t" + resources.getString(R.string.report_email_format_comment, it)
        } ?: ""

        // Order is info text, then personal data, then the tab-indented comment, if there is one.
        val mail =
            infoViewState.prepareToPrint(resources) + personalDataViewState.prepareToPrint(resources) + comment

        return mail
    }

    /**
     * Same comment rule as prepareToPrint, but uses the OSM comment format without a tab.
     */
    override fun prepareToPrintOSM(resources: Resources): String {
        val maybeNotBlankComment = infoViewState.comment.takeIf { !it.isNullOrBlank() }
        val comment = maybeNotBlankComment?.let {
            resources.getString(R.string.report_email_format_OSM_comment, it)
        } ?: ""

        // Parts go in this order: XML start, categories, OSM personal data, info body, comment, a
        // newline, then XML end.
        val mailOSM = getString(R.string.report_email_format_OSM_XML_start) + "\n" +
                infoViewState.prepareToPrintCategories(resources) +
                personalDataViewState.prepareToPrintOSM(resources) +
                infoViewState.prepareToPrintBody(resources) +
                comment + "\n" +
                getString(R.string.report_email_format_OSM_XML_end)

        return mailOSM
    }
}
