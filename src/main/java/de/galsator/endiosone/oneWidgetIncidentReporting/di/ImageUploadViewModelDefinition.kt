/*
 * Builds an ImageUploadViewModel for Koin from the application and the incident reporting
 * repository taken from the requesting scope.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.di

import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.imageUpload.ImageUploadViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImageUploadViewModelDefinition : (Scope, ParametersHolder) -> ImageUploadViewModel {
    /**
     * The parametersHolder argument is never read, so values passed at the call site have no
     * effect here.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ImageUploadViewModel =
        ImageUploadViewModel(
            application = scope.androidApplication(),
            incidentRepository = scope.get(),
        )
}
