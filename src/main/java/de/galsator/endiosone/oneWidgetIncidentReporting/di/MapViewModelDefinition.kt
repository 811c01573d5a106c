/*
 * Koin factory for the map view model. The application comes from the scope, and the location
 * provider, repository, incident list mapper and filter mapper are each resolved by type from that
 * scope.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.di

import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.map.MapViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapViewModelDefinition : (Scope, ParametersHolder) -> MapViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MapViewModel =
        MapViewModel(
            application = scope.androidApplication(),
            locationProvider = scope.get(),
            incidentRepository = scope.get(),
            incidentListMapper = scope.get(),
            filterMapper = scope.get(),
        )
}
