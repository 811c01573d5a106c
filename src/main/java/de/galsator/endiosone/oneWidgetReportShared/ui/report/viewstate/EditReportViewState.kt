/*
 * Groups the category, info and personal-data content states of an editable report into one
 * immutable value.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate

import de.galsator.endiosone.oneWidgetReportShared.common.ReportConfigValues
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.CategoryViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.InfoViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.PersonalDataViewState

data class EditReportViewState(
    val categoryViewState: CategoryViewState,
    val infoViewState: InfoViewState,
    val personalDataViewState: PersonalDataViewState
) {
    companion object {
        /**
         * Builds all three states from the same config values; only InfoViewState.instanceFrom
         * also receives isOSM, so the other two come out the same whichever value that flag has.
         */
        fun instanceFrom(
            widgetConfigValues: ReportConfigValues,
            isOSM: Boolean
        ): EditReportViewState {
            return EditReportViewState(
                CategoryViewState.instanceFrom(widgetConfigValues),
                InfoViewState.instanceFrom(widgetConfigValues, isOSM),
                PersonalDataViewState.instanceFrom(widgetConfigValues)
            )
        }
    }
}
