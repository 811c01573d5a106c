/*
 * Koin factory for the incident reporting view model. Besides the application and four
 * dependencies resolved by type, it reads the widget id as parameter 0, typed Long. A get call
 * made without that parameter fails.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.di

import de.galsator.endiosone.oneWidgetIncidentReporting.ui.IncidentReportingViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IncidentReportingViewModelDefinition : (Scope, ParametersHolder) -> IncidentReportingViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IncidentReportingViewModel =
        IncidentReportingViewModel(
            application = scope.androidApplication(),
            widgetId = parametersHolder.elementAt(0, Long::class),
            tileDataContainer = scope.get(),
            incidentRepository = scope.get(),
            incidentDetailMapper = scope.get(),
            filterMapper = scope.get(),
        )
}
