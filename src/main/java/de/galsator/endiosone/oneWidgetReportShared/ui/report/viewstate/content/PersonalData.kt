/*
 * Holds the reporter's name, email, optional telephone and optional checkbox answer, plus an
 * all-default instance.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content

data class PersonalData(
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    var telephone: String? = null,
    var checkBoxValue: Boolean? = null
) {
    companion object {
        val EMPTY = PersonalData()
    }
}
