/*
 * Koin factory for the incident list view model. The application comes from the scope, and the
 * context provider, repository and filter mapper are resolved by type, so each must be declared in
 * a loaded module.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.di

import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.list.IncidentListMainViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IncidentListMainViewModelDefinition : (Scope, ParametersHolder) -> IncidentListMainViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IncidentListMainViewModel =
        IncidentListMainViewModel(
            application = scope.androidApplication(),
            contextProvider = scope.get(),
            incidentRepository = scope.get(),
            filterMapper = scope.get(),
        )
}
