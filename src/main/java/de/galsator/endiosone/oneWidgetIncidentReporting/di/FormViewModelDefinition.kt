/*
 * Builds a FormViewModel for Koin from the application and three collaborators resolved from the
 * requesting scope.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.di

import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.form.FormViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormViewModelDefinition : (Scope, ParametersHolder) -> FormViewModel {
    /**
     * Any parameters the caller passes are ignored. A missing registration for any collaborator
     * only shows up when this view model is first requested.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FormViewModel =
        FormViewModel(
            application = scope.androidApplication(),
            incidentRepository = scope.get(),
            formDataMapper = scope.get(),
            contextProvider = scope.get(),
        )
}
