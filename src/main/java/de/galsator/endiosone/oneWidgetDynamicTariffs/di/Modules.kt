/*
 * Registers this feature's Koin definitions: a single network API and a single repository that
 * uses it, plus view-model factories that take widget-specific values at injection time. Data
 * flows from the OneIOService client into the API, then into the repository, which every view
 * model shares. Callers must pass factory parameters in exactly the declared order, because Koin
 * matches destructured parameters by position, not by name.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.di

import de.galsator.endiosone.foundation.network.service.OneIOService
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.api.DynamicTariffsApi
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.repository.DynamicTariffsRepositoryImpl
import de.galsator.endiosone.oneWidgetDynamicTariffs.domain.repository.DynamicTariffsRepository
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.addressSelection.AddressSelectionFragmentViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.ConsumptionViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.CostsViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.DynamicTariffsViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.OptimizationViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.PricesViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import org.koin.core.parameter.parametersOf

private val repositoryModule = module {
    // Created lazily on first request and then reused, so all repository calls go through one API
    // instance built by the shared service's client.
    single<DynamicTariffsApi> {
        get<OneIOService>().galsatorClient(
            DynamicTariffsApi::class.java,
        )
    }
    // A singleton, so every widget's view model shares the same repository and the same API.
    single<DynamicTariffsRepository> {
        DynamicTariffsRepositoryImpl(
            coroutineContextProvider = get(),
            dynamicTariffsApi = get(),
        )
    }
}

private val viewModelsModule = module {
    // A new instance is made on every injection; widgetId must be supplied, for example with
    // parametersOf(42L).
    factory { (widgetId: Long) ->
        DynamicTariffsViewModel(
            application = androidApplication(),
            widgetId = widgetId,
            tileDataContainer = get(),
            dynamicTariffsRepository = get(),
            oneWidgetLinkService = get(),
        )
    }
    factory {
        AddressSelectionFragmentViewModel(
            application = androidApplication(),
        )
    }
    // Parameter order is id, title, subtitle, flag; swapping the two strings would not fail, but
    // title and subtitle would be shown in each other's places. The widget id is passed on so the
    // preferences definition receives the same id.
    factory { (widgetId: Long, widgetTitle: String, widgetSubtitle: String, isRefreshPositionSaved: Boolean) ->
        PricesViewModel(
            application = androidApplication(),
            widgetId = widgetId,
            widgetTitle = widgetTitle,
            widgetSubtitle = widgetSubtitle,
            isRefreshPositionSaved = isRefreshPositionSaved,
            onePreferences = get { parametersOf(widgetId) },
            tileDataContainer = get(),
            dynamicTariffsRepository = get(),
            oneWidgetLinkService = get(),
        )
    }
    // Three positional parameters, matching the Consumption factory's shape.
    factory { (widgetId: Long, widgetTitle: String, widgetSubtitle: String) ->
        CostsViewModel(
            application = androidApplication(),
            widgetId = widgetId,
            widgetTitle = widgetTitle,
            widgetSubtitle = widgetSubtitle,
            tileDataContainer = get(),
            dynamicTariffsRepository = get(),
            oneWidgetLinkService = get(),
        )
    }
    factory { (widgetId: Long, widgetTitle: String, widgetSubtitle: String) ->
        ConsumptionViewModel(
            application = androidApplication(),
            widgetId = widgetId,
            widgetTitle = widgetTitle,
            widgetSubtitle = widgetSubtitle,
            tileDataContainer = get(),
            dynamicTariffsRepository = get(),
        )
    }
    // The preferences are resolved with this view model's widget id, as in the Prices factory.
    factory { (widgetId: Long, widgetTitle: String, widgetSubtitle: String, isRefreshPositionSaved: Boolean) ->
        OptimizationViewModel(
            application = androidApplication(),
            widgetId = widgetId,
            widgetTitle = widgetTitle,
            widgetSubtitle = widgetSubtitle,
            isRefreshPositionSaved = isRefreshPositionSaved,
            onePreferences = get { parametersOf(widgetId) },
            tileDataContainer = get(),
            dynamicTariffsRepository = get(),
        )
    }
}

/**
 * Dependencies not declared here must come from other modules started alongside this list, or
 * get() fails when the definition runs.
 */
val dynamicTariffsModules = listOf(
    repositoryModule,
    viewModelsModule,
)
