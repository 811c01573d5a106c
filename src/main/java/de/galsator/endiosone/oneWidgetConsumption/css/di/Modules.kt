/*
 * Declares the Koin dependency graph for the consumption widget. The chain runs from network API
 * clients to repositories, use cases and view models. Each `get()` is resolved by the type the
 * constructor parameter expects. Callers must pass the widget's `instanceId` when creating the
 * menu or session view model, and that id is forwarded to the analytics helper. Every other view
 * model takes an existing `SessionViewModel` as a parameter, so the session must be created first
 * and handed to them.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.components.NetworkComponent
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.api.ConsumptionCssApi
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.api.ContentHubApi
import de.galsator.endiosone.oneWidgetConsumption.css.data.repository.ConsumptionCssRepositoryImpl
import de.galsator.endiosone.oneWidgetConsumption.css.data.repository.ContentHubRepositoryImpl
import de.galsator.endiosone.oneWidgetConsumption.css.domain.repository.ConsumptionCssRepository
import de.galsator.endiosone.oneWidgetConsumption.css.domain.repository.ContentHubRepository
import de.galsator.endiosone.oneWidgetConsumption.css.domain.usecases.GetConsumptionDeliverAddressListUseCase
import de.galsator.endiosone.oneWidgetConsumption.css.domain.usecases.GetHelpUseCase
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.ComparisonHouseSituationViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.ComparisonNumberOfPeopleViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.ComparisonStartViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.ComparisonWaterHeatingViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.ConsumptionOverviewViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.photovoltaic.PhotovoltaicOverviewViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.contracts.ContractsOverviewViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.fragments.MenuOptionsListViewModel
import de.galsator.endiosone.oneWidgetConsumption.css.ui.meters.MetersOverviewViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val appModule = module {
    // Because this is a factory, Koin builds a new helper on every resolution with the
    // `instanceId` passed in, so each widget instance gets a helper carrying its own id.
    factory { (instanceId: Long) ->
        AnalyticsHelper(
            widgetId = instanceId,
            tileDataContainer = get(),
            widgetName = "CSS Verbrauch",
            analyticsService = get()
        )
    }
}

val dataModule = module {
    // Builds a Retrofit-style client from the shared `ioService`. It is registered under the
    // `ContentHubApi` type, which is what `get()` in the repository below resolves to.
    single {
        NetworkComponent
            .ioService
            .contentHubClient(ContentHubApi::class.java)
    }
    // Bound to the interface type, so consumers must request `ContentHubRepository` rather than
    // the implementation class.
    single<ContentHubRepository> {
        ContentHubRepositoryImpl(
            contentHubApi = get()
        )
    }

    // Uses a different client factory than the content hub API. The two are told apart only by
    // their interface type.
    single {
        NetworkComponent
            .ioService
            .galsatorClient(ConsumptionCssApi::class.java)
    }
    // The single `get()` resolves the `ConsumptionCssApi` registered just above.
    single<ConsumptionCssRepository> {
        ConsumptionCssRepositoryImpl(get())
    }
}

val domainModule = module {
    // A factory creates a fresh use case on every injection, while the repository it receives
    // stays a shared single.
    factory {
        GetHelpUseCase(get())
    }
    factory {
        GetConsumptionDeliverAddressListUseCase(get())
    }
}

val viewModelsModule = module {

    // The `instanceId` comes from the caller's `parametersOf`. It is passed again through
    // `parametersOf` so that resolving the analytics helper gets its required parameter.
    viewModel { (instanceId: Long) ->
        MenuOptionsListViewModel(
            app = androidApplication(),
            deeplinkService = get(),
            tileDataContainer = get(),
            widgetId = instanceId,
            analyticsHelper = get { parametersOf(instanceId) },
            getHelpUseCase = get()
        )
    }

    viewModel { (instanceId: Long) ->
        SessionViewModel(
            app = androidApplication(),
            tileDataContainer = get(),
            widgetId = instanceId,
            analyticsHelper = get { parametersOf(instanceId) },
            getConsumptionDeliverAddressListUseCase = get()
        )
    }

    // The caller must supply the `SessionViewModel` instance. This lets the overview screens share
    // one session's state instead of each building its own.
    viewModel { (sessionViewModel: SessionViewModel) ->
        ContractsOverviewViewModel(
            androidApplication(),
            sessionViewModel
        )
    }
    viewModel { (sessionViewModel: SessionViewModel) ->
        MetersOverviewViewModel(
            androidApplication(),
            sessionViewModel
        )
    }
    viewModel { (sessionViewModel: SessionViewModel) ->
        PhotovoltaicOverviewViewModel(
            app = androidApplication(),
            sessionViewModel = sessionViewModel
        )
    }

    viewModel { (sessionViewModel: SessionViewModel) ->
        ComparisonStartViewModel(
            androidApplication(),
            sessionViewModel
        )
    }
    viewModel { (sessionViewModel: SessionViewModel) ->
        ComparisonNumberOfPeopleViewModel(
            androidApplication(),
            sessionViewModel
        )
    }
    viewModel { (sessionViewModel: SessionViewModel) ->
        ComparisonHouseSituationViewModel(
            androidApplication(),
            sessionViewModel
        )
    }
    viewModel { (sessionViewModel: SessionViewModel) ->
        ComparisonWaterHeatingViewModel(
            androidApplication(),
            sessionViewModel
        )
    }
    // The only session-based view model that also injects a dependency resolved by its
    // constructor's second parameter type.
    viewModel { (sessionViewModel: SessionViewModel) ->
        ConsumptionOverviewViewModel(
            androidApplication(),
            get(),
            sessionViewModel
        )
    }
}

/**
 * Koin resolves definitions lazily across all loaded modules. The order of this list therefore
 * does not limit which module's `get()` can reach another's definitions.
 */
val koinConsumptionCssPoolModules = mutableListOf(
    appModule,
    dataModule,
    domainModule,
    viewModelsModule
)
