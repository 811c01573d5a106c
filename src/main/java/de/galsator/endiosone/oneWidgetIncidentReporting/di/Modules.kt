/*
 * Supplies the Koin definitions for the incident reporting tile as two lambdas with Module as
 * receiver, so a caller can apply them inside a module block. mapperModule registers every mapper
 * and the submitting-screen config values as singletons, several of them built from the
 * application's Resources. viewModelsModule creates view models whose constructor arguments are
 * resolved through get(). Both lambdas must be loaded into the same Koin graph, because the view
 * models look up the mappers by type and creation fails when no matching definition exists.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.di

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetIncidentReporting.config.SubmittingScreenConfigValues
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.IncidentReportingViewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.activities.incidentDetail.IncidentDetailMapper
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.FilterMapper
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.error.ErrorTypeMapper
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.form.FormDataMapper
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.list.IncidentListMainViewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.map.IncidentListMapper
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.map.MapViewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.overview.DataOverviewMapper
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.submitData.SubmitDataMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The mapper declarations for the incident reporting tile.
 */
internal val mapperModule: Module.() -> Unit = {
    single { IncidentListMapper(androidApplication()) }
    factory { (tileData: TileData) -> ErrorTypeMapper(tileData) }
    factory { (tileData: TileData) -> SubmittingScreenConfigValues(tileData) }
    single { IncidentDetailMapper(androidApplication()) }
    single { FormDataMapper() }
    single { DataOverviewMapper(androidApplication().resources) }
    single { SubmitDataMapper() }
    single { FilterMapper() }
}

/**
 * The view model declarations for the incident reporting tile.
 */
internal val viewModelsModule: Module.() -> Unit = {
    // The first parameter passed on resolution is a Long.
    viewModel { (widgetId: Long) ->
        IncidentReportingViewModel(
            application = androidApplication(),
            widgetId = widgetId,
            tileDataContainer = get(),
            incidentRepository = get(),
            incidentDetailMapper = get(),
            filterMapper = get()
        )
    }
    viewModel {
        // Takes no parameters on resolution. IncidentListMapper and FilterMapper resolve to the
        // same single instances that mapperModule provides to the other view models.
        MapViewModel(
            application = androidApplication(),
            locationProvider = get(),
            incidentRepository = get(),
            incidentListMapper = get(),
            filterMapper = get()
        )
    }
    viewModel {
        // Every argument comes from get() by constructor parameter type, so a dispatcher provider
        // and a repository must also be registered before this view model is created.
        IncidentListMainViewModel(
            application = androidApplication(),
            contextProvider = get(),
            incidentRepository = get(),
            filterMapper = get()
        )
    }
}
