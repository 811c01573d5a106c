/*
 * Events a flexible-fields view reports: an edit dialog opening, or a field whose confirmed value
 * changed.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.flexible

import de.galsator.endiosone.oneWidgetReportShared.common.model.FlexibleField

sealed class FlexibleFieldsEvent {
    object ShowDialog : FlexibleFieldsEvent()
    data class Submit(
        val field: FlexibleField
    ) : FlexibleFieldsEvent()
}
