/*
 * Wires the events widget into Koin: network API, repository, calendar helper, analytics and both
 * view models. Each view model gets a widget ID as a parameter and passes it on when it asks for
 * the analytics helper.
 */
package de.galsator.endiosone.oneWidgetEvents.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.oneWidgetEvents.data.network.EventsAPI
import de.galsator.endiosone.oneWidgetEvents.data.repository.EventsRepositoryImpl
import de.galsator.endiosone.oneWidgetEvents.domain.repository.EventsRepository
import de.galsator.endiosone.oneWidgetEvents.ui.EventsViewModel
import de.galsator.endiosone.oneWidgetEvents.ui.details.EventDetailsViewModel
import de.galsator.endiosone.oneWidgetEvents.utils.CalendarUtils
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module

private val eventsRepositoryModule = module {
    single<EventsAPI> {
        // The API interface is built by the content hub client of the shared OneIOService.
        get<OneIOService>().contentHubClient(EventsAPI::class.java)
    }

    single {
        // Bound to the EventsRepository interface so that callers depend only on the abstraction.
        // All four constructor arguments come from other loaded modules.
        EventsRepositoryImpl(get(), get(), get(), get())
    } bind EventsRepository::class
}

private val eventsUtilsModules = module {
    single {
        CalendarUtils(androidContext(), get())
    }
}

private val analyticsModule = module {
    // Whoever requests the helper must supply the widget ID as a parameter.
    factory { (widgetID: Long) ->
        AnalyticsHelper(widgetID, get(), "Events", get())
    }
}

private val eventsViewModelModuleModules = module {
    viewModel { (widgetId: Long) ->
        EventsViewModel(
            widgetId = widgetId,
            tileDataContainer = get(),
            networkState = get(),
            analyticsHelper = get(
                parameters = { parametersOf(widgetId) }
            ),
            eventsRepository = get()
        )
    }

    viewModel { (widgetID: Long) ->
        EventDetailsViewModel(
            calendarUtils = get(),
            analyticsHelper = get { parametersOf(widgetID) }
        )
    }
}

/**
 * Load all four modules together, because their definitions depend on each other.
 */
val eventsKoinModules = listOf(eventsUtilsModules, eventsViewModelModuleModules, eventsRepositoryModule, analyticsModule)
