/*
 * Applied to a Koin Module, this passes each view model definition object to the viewModel DSL, so
 * Koin can build the matching view model when it is requested.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

// Registers every view model of the incident reporting widget as a factory in the root scope.
internal object ViewModelsModuleConfig : (Module) -> Unit {
    /**
     * Each definition object is itself the function Koin calls with the requesting scope and
     * parameters. The return type of each one decides which view model type it is registered
     * under.
     */
    override fun invoke(module: Module) {
        module.viewModel(definition = IncidentReportingViewModelDefinition)
        module.viewModel(definition = MapViewModelDefinition)
        module.viewModel(
            definition = IncidentListMainViewModelDefinition,
        )
        // Unlike the form, image upload and submit definitions, this one reads caller-supplied
        // parameters.
        module.viewModel(
            definition = LocationSelectionViewModelDefinition,
        )
        module.viewModel(definition = FormViewModelDefinition)
        module.viewModel(definition = ImageUploadViewModelDefinition)
        module.viewModel(definition = SubmitDataViewModelDefinition)
    }
}
