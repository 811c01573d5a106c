/*
 * Names the four report pages a Page can occupy.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.viewmodel

enum class PagePosition {
    CATEGORY, INFO, PERSONAL_DATA, CONFIRM
}
