/*
 * Declares the Koin dependency graph for the card widget: the remote API client and repository are
 * app-wide singletons, and the analytics helper is keyed by a widget id. Each view model is a
 * factory that takes the application directly and pulls the repository, analytics and other
 * dependencies from Koin. Every view model is built with a widgetId parameter, and some also take
 * navigation arguments.
 */
package de.galsator.endiosone.oneWidgetSyrcon.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.oneWidgetSyrcon.data.repository.SyrconRepository
import de.galsator.endiosone.oneWidgetSyrcon.data.repository.SyrconRepositoryImpl
import de.galsator.endiosone.oneWidgetSyrcon.domain.api.SyrconAPI
import de.galsator.endiosone.oneWidgetSyrcon.ui.fragments.AddCardResultFragmentArgs
import de.galsator.endiosone.oneWidgetSyrcon.ui.fragments.CardFragmentArgs
import de.galsator.endiosone.oneWidgetSyrcon.ui.fragments.HistoryFragmentArgs
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.AddCardManuallyViewModel
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.AddCardResultViewModel
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.AddCardViewModel
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.CardBlockedViewModel
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.CardViewModel
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.HistoryViewModel
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.RequestCardViewModel
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.ScanCardViewModel
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.WelcomeViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module

val repositoriesModule = module {
    // The API is built by the shared OneIOService as a client for a fixed base URL and the given
    // interface class, so all Syrcon calls go through that service's client setup.
    single<SyrconAPI> { get<OneIOService>().customClient("https://partner-api.example", SyrconAPI::class.java) }

    // bind registers the same instance under the SyrconRepository interface, so view models can
    // ask for the interface type.
    single { SyrconRepositoryImpl(get(), get()) } bind SyrconRepository::class
}

val analyticsModule = module {
    // Callers must supply widgetId through parametersOf when resolving this definition, as the
    // view model factories below do.
    factory { (widgetId: Long) -> AnalyticsHelper(widgetId, get(), "Kundenkarte Beispielhandel", get()) }
}

fun viewModelsModule(application: Application): Module = module {
    // Koin destructures parameters by position, so callers must pass widgetId first; the nested
    // parametersOf forwards the same id to the analytics definition.
    factory { (widgetId: Long) -> WelcomeViewModel(application, widgetId, get(), get { parametersOf(widgetId) }) }
    factory { (widgetId: Long) -> AddCardViewModel(application, widgetId, get()) }
    factory { (widgetId: Long) -> RequestCardViewModel(application, widgetId, get()) }
    factory { (widgetId: Long) -> AddCardManuallyViewModel(application, widgetId, get()) }
    factory { (widgetId: Long) -> ScanCardViewModel(application, widgetId, get()) }
    // Navigation args come second, after widgetId, when resolving this factory.
    factory { (widgetId: Long, args: AddCardResultFragmentArgs) ->
        AddCardResultViewModel(application, widgetId, get(), get { parametersOf(widgetId) }, args, get(), get { parametersOf(widgetId) })
    }
    factory { (widgetId: Long, args: CardFragmentArgs) ->
        CardViewModel(application, widgetId, get(), args, get(), get { parametersOf(widgetId) })
    }
    factory { (widgetId: Long) -> CardBlockedViewModel(application, widgetId, get()) }
    factory { (widgetId: Long, args: HistoryFragmentArgs) ->
        HistoryViewModel(application, widgetId, get(), args, get())
    }
}

/**
 * Only the view model module needs the Application; the other two modules are fixed values.
 */
fun koinModules(application: Application): List<Module> =
    listOf(viewModelsModule(application), repositoriesModule, analyticsModule)
