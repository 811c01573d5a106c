/*
 * Builds a SubmitDataViewModel for Koin from the application plus the repository and submit data
 * mapper resolved from the requesting scope.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.di

import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.submitData.SubmitDataViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubmitDataViewModelDefinition : (Scope, ParametersHolder) -> SubmitDataViewModel {
    /**
     * Passed parameters are ignored. The types of both scope.get() calls come from the constructor
     * parameters, so the mapper and repository must be registered beforehand.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SubmitDataViewModel =
        SubmitDataViewModel(
            application = scope.androidApplication(),
            incidentRepository = scope.get(),
            submitDataMapper = scope.get(),
        )
}
