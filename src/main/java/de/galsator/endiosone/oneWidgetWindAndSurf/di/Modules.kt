/*
 * Declares the Koin wiring. One shared SurfingRepositoryImpl is registered under its
 * SurfingRepository interface. A factory builds a new WindAndSurfMainViewModel each time one is
 * injected. koinModules bundles both for Koin start-up.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.di

import android.app.Application
import de.galsator.endiosone.oneWidgetWindAndSurf.data.repository.SurfingRepository
import de.galsator.endiosone.oneWidgetWindAndSurf.data.repository.SurfingRepositoryImpl
import de.galsator.endiosone.oneWidgetWindAndSurf.ui.viewmodel.WindAndSurfMainViewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val repositoriesModule = module {
    single { SurfingRepositoryImpl(get()) } bind SurfingRepository::class
}

fun viewModelsModule(application: Application) = module {
    // The widget id must be supplied as a Koin parameter when injecting; Koin resolves the two
    // get() arguments itself.
    factory<WindAndSurfMainViewModel> { (widgetId: Long) ->
        WindAndSurfMainViewModel(
            application,
            widgetId,
            get(),
            get()
        )
    }
}

fun koinModules(application: Application) = listOf(
    viewModelsModule(application),
    repositoriesModule
)
