/*
 * Registers the help feature's dependencies with Koin: the content hub API comes from the shared
 * IO service, the help repository wraps that API, and the help view model receives both. The view
 * model is resolved with a tile id and an instance identifier, which it passes on to build the
 * analytics helper.
 */
package de.galsator.endiosone.foundation.views.help.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.views.help.OneHelpViewModel
import de.galsator.endiosone.foundation.views.help.data.network.api.ContentHubApi
import de.galsator.endiosone.foundation.views.help.data.repository.HelpRepositoryImpl
import de.galsator.endiosone.foundation.views.help.domain.repository.HelpRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val analyticsModule = module {
    // Callers pass the tile id first and the instance identifier second, matching this
    // destructuring.
    single<AnalyticsHelper> { (tileId: Long, instanceIdentifier: String) ->
        AnalyticsHelper(
            widgetId = tileId,
            tileDataContainer = get(),
            widgetName = instanceIdentifier,
            analyticsService = get()
        )
    }
}

val dataModule = module {
    // OneIOService and the tile data container must come from another module loaded alongside
    // these.
    single<ContentHubApi> { get<OneIOService>().contentHubClient(ContentHubApi::class.java) }

    single<HelpRepository> { HelpRepositoryImpl(get()) }
}

val viewModelsModule = module {
    viewModel { (tileId: Long, instanceIdentifier: String) ->
        OneHelpViewModel(
            widgetId = tileId,
            tileDataContainer = get(),
            helpRepository = get(),
            localApplication = androidApplication(),
            analyticsHelper = get(parameters = { parametersOf(tileId, instanceIdentifier) })
        )
    }
}

val koinModules = listOf(analyticsModule, dataModule, viewModelsModule)
