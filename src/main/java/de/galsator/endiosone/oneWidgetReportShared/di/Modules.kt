/*
 * Koin modules that wire up the main view model and the analytics helper.
 */
package de.galsator.endiosone.oneWidgetReportShared.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.oneWidgetReportShared.ui.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val viewModelsModule: Module = module {
    // The requested widget id is passed both to the second dependency's lookup and to the view
    // model itself.
    viewModel { (widgetId: Long) ->
        MainViewModel(
            get(),
            get {
                parametersOf(widgetId)
            },
            widgetId
        )
    }
}

fun analyticsModule(
    widgetName: String
): Module = module {
    // As a factory, a helper is created for each request, using the widget id of that request.
    factory { (widgetId: Long) ->
        AnalyticsHelper(
            widgetId,
            get(),
            widgetName,
            get()
        )
    }
}
