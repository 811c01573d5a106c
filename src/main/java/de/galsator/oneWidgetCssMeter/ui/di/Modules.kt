/*
 * Koin modules that wire the CSS meter widget together. The API clients and the repository are
 * app-wide singletons. The report provider and the objects built on it take a widget id as a Koin
 * parameter and pass it on to the widget-scoped preferences and analytics lookups. All three
 * modules must be loaded into one container, since the view model and use case resolve types from
 * the other two.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application
import com.google.gson.Gson
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetCssMeter.data.network.api.CssMeterApi
import de.galsator.oneWidgetCssMeter.data.network.api.CssMeterContentHubApi
import de.galsator.oneWidgetCssMeter.data.network.repository.CssMeterRepositoryImpl
import de.galsator.oneWidgetCssMeter.data.network.usecase.SendCssMeterReportUseCase
import de.galsator.oneWidgetCssMeter.domain.repository.network.CssMeterRepository
import de.galsator.oneWidgetCssMeter.ui.screens.readingreason.ReadingReasonViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val repositoryModule = module {
    // The repository below gets this client by type through get().
    single { get<OneIOService>().galsatorClient(CssMeterApi::class.java) }
    single { get<OneIOService>().contentHubClient(CssMeterContentHubApi::class.java) }
    // Bound to the interface, so consumers must request CssMeterRepository rather than the
    // implementation.
    single<CssMeterRepository> {
        CssMeterRepositoryImpl(
            cacheDataSource = get(),
            coroutineContextProvider = get(),
            cssMeterApi = get(),
            cssMeterContentHubApi = get(),
        )
    }
}

val reportProviderModule =
    module {
        // Preferences are scoped to the widget, so the widget id is passed on
        single { (widgetId: Long) ->
            CssMeterReportProvider(
                gson = get<Gson>(),
                onePreferences = get<OnePreferences> { parametersOf(widgetId) },
            )
        }
    }

fun viewModelsModule(application: Application) = module {
    // A factory builds a new use case on every request; callers must supply the widget id with
    // parametersOf.
    factory { (widgetId: Long) ->
        SendCssMeterReportUseCase(
            cssMeterRepository = get<CssMeterRepository>(),
            analyticsHelper = get<AnalyticsHelper> { parametersOf(widgetId) },
            reportProvider = get<CssMeterReportProvider> { parametersOf(widgetId) },
        )
    }
    // The application comes from this function's argument, not from Koin.
    viewModel { (widgetId: Long) ->
        ReadingReasonViewModel(
            application = application,
            widgetId = widgetId,
            container = get<TileDataContainer>(),
            analyticsHelper = get<AnalyticsHelper> { parametersOf(widgetId) },
            reportProvider = get<CssMeterReportProvider> { parametersOf(widgetId) },
        )
    }
}
