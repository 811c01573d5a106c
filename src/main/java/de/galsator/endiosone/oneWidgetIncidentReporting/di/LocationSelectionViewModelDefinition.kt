/*
 * Builds a LocationSelectionViewModel for Koin from two caller-supplied parameters, plus the
 * Android application and four collaborators resolved from the requesting scope.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.di

import de.galsator.endiosone.oneWidgetIncidentReporting.config.LocationSelectionConfigValues
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.LocationSelectionViewModel

import io.ralmetra.mapscore.shared.map.coordinates.Coord

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lookup is by position, so the caller must pass exactly two values in this order, and omitting
 * either fails when the view model is created. Each scope.get() takes its type from the
 * constructor parameter, so every collaborator must already be registered.
 */
internal object LocationSelectionViewModelDefinition : (Scope, ParametersHolder) -> LocationSelectionViewModel {
    // Expects the config values at index 0 and the initial coordinate at index 1.
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): LocationSelectionViewModel =
        LocationSelectionViewModel(
            application = scope.androidApplication(),
            screenConfigValues = parametersHolder.elementAt(0, LocationSelectionConfigValues::class),
            currentIncidentCoord = parametersHolder.elementAt(1, Coord::class),
            widgetLinkService = scope.get(),
            incidentRepository = scope.get(),
            locationProvider = scope.get(),
            geocoderRepository = scope.get(),
        )
}
