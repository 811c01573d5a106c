/*
 * The report widget's Koin modules: ReportShared's view models and analytics helper, plus the
 * activity-scoped EditReportViewModel, which callers request with the tile's config and widget id.
 */
package de.galsator.endiosone.oneWidgetReport.di

import de.galsator.endiosone.oneWidgetReport.tile.ReportWidget
import de.galsator.endiosone.oneWidgetReportShared.common.ReportConfigValues
import de.galsator.endiosone.oneWidgetReportShared.di.analyticsModule
import de.galsator.endiosone.oneWidgetReportShared.di.viewModelsModule
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewmodel.EditReportViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

private val editReportModule = module {
    // The report is plain text (no OSM format): nothing in the app's config selects OSM.
    viewModel { (reportConfigValues: ReportConfigValues?, widgetId: Long) ->
        EditReportViewModel(
            requireNotNull(reportConfigValues),
            get { parametersOf(widgetId) },
            isOSM = false
        )
    }
}

val reportKoinModules: List<Module> = listOf(
    viewModelsModule,
    analyticsModule(ReportWidget.WIDGET_NAME),
    editReportModule
)
